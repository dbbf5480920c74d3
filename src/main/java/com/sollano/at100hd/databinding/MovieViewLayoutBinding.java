/*
 * Binds movie_view_layout, giving typed access to a rating text, a poster image and a title inside
 * a ConstraintLayout root that also serves as movieItemView. inflate builds the tree and hands its
 * root to bind. bind looks up average_votes, image_poster and movie_title in that order and throws
 * NullPointerException naming the first absent one. Only these three are searched; the root is
 * reused by cast, so rootView and movieItemView are one object.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;

public final class MovieViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView averageVotes;

  @NonNull
  public final ImageView imagePoster;

  @NonNull
  public final ConstraintLayout movieItemView;

  @NonNull
  public final TextView movieTitle;

  public MovieViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageVotes, @NonNull ImageView imagePoster,
      @NonNull ConstraintLayout movieItemView, @NonNull TextView movieTitle) {
    this.rootView = rootView;
    this.averageVotes = averageVotes;
    this.imagePoster = imagePoster;
    this.movieItemView = movieItemView;
    this.movieTitle = movieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes the addView below throw; the inflater only
    // borrows parent for layout params.
    View root = inflater.inflate(R.layout.movie_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.average_votes;
      TextView averageVotes = ViewBindings.findChildViewById(rootView, id);
      if (averageVotes == null) {
        break missingId;
      }

      id = R.id.image_poster;
      ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      // This step sits between lookups but does not reset id, which still holds R.id.image_poster.
      // A non-ConstraintLayout root throws ClassCastException here rather than reaching the
      // missing-id path.
      ConstraintLayout movieItemView = (ConstraintLayout) rootView;

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      return new MovieViewLayoutBinding((ConstraintLayout) rootView, averageVotes, imagePoster,
          movieItemView, movieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
