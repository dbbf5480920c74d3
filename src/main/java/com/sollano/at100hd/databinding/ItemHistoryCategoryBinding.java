/*
 * Wraps the item_history_category layout, holding a movie RecyclerView and two MaterialTextView
 * labels next to its ConstraintLayout root. inflate creates the tree and calls bind, which
 * resolves the three child IDs in order and returns the holder, or throws a NullPointerException
 * naming the first ID it could not find. All fields are final, so a binding always refers to the
 * views it was created with.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sollano.at100hd.R;

public final class ItemHistoryCategoryBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top-level view must be that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final MaterialTextView textCategoryMore;

  @NonNull
  public final MaterialTextView textCategoryTitle;

  /**
   * Stores its arguments as given and performs no lookups or checks.
   */
  public ItemHistoryCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMovies, @NonNull MaterialTextView textCategoryMore,
      @NonNull MaterialTextView textCategoryTitle) {
    this.rootView = rootView;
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
  public static ItemHistoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent still shapes the root's layout params; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_history_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Breaks skip construction and go to the throw; for example, a missing text_category_title
    // fails after the first two lookups succeed.
    missingId: {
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

      // Runs only once all three views were found; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ItemHistoryCategoryBinding((ConstraintLayout) rootView, recyclerMovies,
          textCategoryMore, textCategoryTitle);
    }
    // Looks up the package:id/entry name of the missing ID to put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
