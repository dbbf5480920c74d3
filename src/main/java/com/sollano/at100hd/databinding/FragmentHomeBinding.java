/*
 * Wraps the fragment_home layout with final references to a category list, an empty-state view, a
 * progress bar and a swipe-refresh container. inflate creates the tree and calls bind, which finds
 * the four children by ID in a fixed order and builds the holder, or throws naming the first ID
 * not found.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it is given to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull EmptyView emptyView,
      @NonNull ProgressBar progressView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false still lets the inflater derive the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was absent.
    int id;
    // Each failed lookup breaks here; if both categoryList and swipe are missing, only
    // categoryList is reported, because it is checked first.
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

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, categoryList, emptyView,
          progressView, swipe);
    }
    // Resource name in package:id/entry form, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
