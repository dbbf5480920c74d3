/*
 * Binds layout_search_view. inflate creates the tree and passes its root to bind, which uses the
 * root itself as both rootView and movieItemView. Beneath the root it looks up only the
 * movie_title text view. A missing title makes bind throw NullPointerException naming that id,
 * while a root that is not a ConstraintLayout fails the cast instead.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout movieItemView;

  @NonNull
  public final TextView movieTitle;

  public LayoutSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout movieItemView, @NonNull TextView movieTitle) {
    this.rootView = rootView;
    this.movieItemView = movieItemView;
    this.movieTitle = movieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws; the inflater above only
    // borrows parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The root plays movieItemView, so this cast fills the field instead of a lookup and cannot
      // take the missing-id path. Both fields end up holding the same object.
      ConstraintLayout movieItemView = (ConstraintLayout) rootView;

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      return new LayoutSearchViewBinding((ConstraintLayout) rootView, movieItemView, movieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
