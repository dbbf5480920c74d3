/*
 * Binds the item_movie_category layout to typed fields. inflate builds the view tree under an
 * optional parent and hands its root to bind. bind looks up four children by id and wraps them,
 * together with the root, in a new instance. The lookups run in field order and stop at the first
 * absent view, which is then named in a NullPointerException. The root must be a ConstraintLayout
 * or the final cast fails, and since every field is final, a binding stays tied to the one tree it
 * was built from.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sollano.at100hd.R;

public final class ItemMovieCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout labelView;

  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final MaterialTextView textCategoryMore;

  @NonNull
  public final MaterialTextView textCategoryTitle;

  public ItemMovieCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout labelView,
      @NonNull RecyclerView recyclerMovies, @NonNull MaterialTextView textCategoryMore,
      @NonNull MaterialTextView textCategoryTitle) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.recyclerMovies = recyclerMovies;
    this.textCategoryMore = textCategoryMore;
    this.textCategoryTitle = textCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from parent; the view
    // joins parent only through the addView below.
    View root = inflater.inflate(R.layout.item_movie_category, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.label_view;
      FrameLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.recycler_movies;
      RecyclerView recyclerMovies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovies == null) {
        break missingId;
      }

      id = R.id.text_category_more;
      MaterialTextView textCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryMore == null) {
        break missingId;
      }

      id = R.id.text_category_title;
      MaterialTextView textCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryTitle == null) {
        break missingId;
      }

      // Reached only after all four children are found; the cast still throws ClassCastException
      // if the root is another View type.
      return new ItemMovieCategoryBinding((ConstraintLayout) rootView, labelView, recyclerMovies,
          textCategoryMore, textCategoryTitle);
    }
    // id holds the last value set before the break. For example, when label_view is found but
    // recycler_movies is not, it is R.id.recycler_movies, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
