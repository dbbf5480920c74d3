/*
 * Inflates the category screen's layout and checks, in a fixed order, that each of its five
 * required children exists before building the binding. Lookups run back button, empty view, list,
 * swipe container, then title. The first one missing ends the search with a NullPointerException
 * that carries its resource name.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

/**
 * Binds category_fragment: a back button and title, the content grid in its swipe-to-refresh
 * container, and the empty state.
 */
public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView titleView;

  /**
   * Takes already-found views as they are; bind is the path that guarantees none is null.
   */
  public CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull EmptyView emptyView,
      @NonNull RecyclerView popularList, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.popularList = popularList;
    this.swipe = swipe;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; pass a parent and false to get layout params without
   * attaching.
   */
  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Each check breaks out on null, so when several views are missing only the first in this
      // order is reported; with swipe and titleView both absent, the message names swipe.
      id = R.id.popularList;
      RecyclerView popularList = ViewBindings.findChildViewById(rootView, id);
      if (popularList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new CategoryFragmentBinding((ConstraintLayout) rootView, backBtn, emptyView,
          popularList, swipe, titleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
