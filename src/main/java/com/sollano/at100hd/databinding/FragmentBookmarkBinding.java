/*
 * Inflates the bookmark screen and binds its four required children by id, in the order back
 * button, empty view, progress bar, grid. The first absent child ends the search and is reported
 * by resource name in a NullPointerException. A layout change that drops or renames one of them
 * therefore fails at bind time rather than later.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

/**
 * Binds fragment_bookmark: a back button, the bookmark grid, its empty state and its progress bar.
 */
public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar favoriteLoading;

  @NonNull
  public final RecyclerView favorites;

  /**
   * Stores the given views without checks; build it through bind to have them verified.
   */
  public FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull EmptyView emptyView,
      @NonNull ProgressBar favoriteLoading, @NonNull RecyclerView favorites) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.favoriteLoading = favoriteLoading;
    this.favorites = favorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found.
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

      // Example: if favoriteLoading is missing, the back button and empty view were found, and the
      // message names favoriteLoading.
      id = R.id.favoriteLoading;
      ProgressBar favoriteLoading = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLoading == null) {
        break missingId;
      }

      id = R.id.favorites;
      RecyclerView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView, backBtn, emptyView,
          favoriteLoading, favorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
