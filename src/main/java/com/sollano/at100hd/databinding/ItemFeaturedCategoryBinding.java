/*
 * Wraps the item_featured_category layout, holding a scrolling pager indicator and a movie
 * RecyclerView next to its ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which finds the two children by ID, indicator first, and builds the holder or throws with the
 * first missing ID's resource name.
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

import com.sollano.at100hd.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemFeaturedCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView recyclerMovies;

  /**
   * Public and unchecked, so a direct caller must supply the indicator and list from the same
   * root.
   */
  public ItemFeaturedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView recyclerMovies) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerMovies = recyclerMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; actual attachment follows only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCategoryBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the throw can name the ID that failed.
    int id;
    // When both views are absent, only indicator is reported, because it is looked up first.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler_movies;
      RecyclerView recyclerMovies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovies == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemFeaturedCategoryBinding((ConstraintLayout) rootView, indicator, recyclerMovies);
    }
    // Turns the ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
