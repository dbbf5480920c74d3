/*
 * Binds overlap_loading_view_layout: a ConstraintLayout root, which doubles as loadingView,
 * holding a guideline, an icon and a progress bar. inflate creates the tree, adds it to parent
 * only when asked, and passes the root to bind. bind searches for guideline9, ivIcon and
 * progressBar in that order. The first absent one ends the block and its resource name goes into a
 * NullPointerException, while loadingView comes from casting the root and is never searched for.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;

public final class OverlapLoadingViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  public OverlapLoadingViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline9, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout loadingView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.ivIcon = ivIcon;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlapLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlap_loading_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlapLoadingViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is the same object as rootView. A non-ConstraintLayout root fails here with
      // ClassCastException before progressBar is looked up.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new OverlapLoadingViewLayoutBinding((ConstraintLayout) rootView, guideline9, ivIcon,
          loadingView, progressBar);
    }
    // For example, with guideline9 and ivIcon present but progressBar absent, id was last set to
    // R.id.progressBar, so getResourceName reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
