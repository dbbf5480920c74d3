/*
 * Inflates the category list screen and binds five required children found by id, in the order
 * list, empty view, chip group, movie chip, swipe container. If one is absent, bind stops at it
 * and throws a NullPointerException carrying its resource name. Callers therefore get either a
 * complete binding or an exception.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

/**
 * Binds fragment_category_list: the movies/series filter chips, the category grid in its
 * swipe-to-refresh container, and the empty state.
 */
public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Any chip other than filterMovie has no field of its own and is reached through this group.
   */
  @NonNull
  public final ChipGroup filterGroup;

  @NonNull
  public final Chip filterMovie;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Views are stored as given; bind is what checks that none is null.
   */
  public FragmentCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull EmptyView emptyView,
      @NonNull ChipGroup filterGroup, @NonNull Chip filterMovie,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.emptyView = emptyView;
    this.filterGroup = filterGroup;
    this.filterMovie = filterMovie;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then addView only when asked; asking requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check jump straight to the error path with id still set.
    missingId: {
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterGroup;
      ChipGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // The only chip looked up by id; if the layout renames it, bind fails here after the three
      // earlier lookups succeed.
      id = R.id.filter_movie;
      Chip filterMovie = ViewBindings.findChildViewById(rootView, id);
      if (filterMovie == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root.
      return new FragmentCategoryListBinding((ConstraintLayout) rootView, categoryList, emptyView,
          filterGroup, filterMovie, swipe);
    }
    // Example: a layout without swipe passes the first four checks, and the message names swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
