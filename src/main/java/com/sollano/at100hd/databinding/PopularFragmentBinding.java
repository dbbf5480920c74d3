/*
 * Binds popular_fragment, exposing an EmptyView, the popularList RecyclerView and a
 * SwipeRefreshLayout beneath a ConstraintLayout root. inflate builds the tree against an optional
 * parent and hands the root to bind, which resolves emptyView, popularList and swipe in that
 * order. The first lookup that returns null breaks out of the labelled block. The id set just
 * before it is turned into a resource name for the thrown NullPointerException.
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

import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

public final class PopularFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  public PopularFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView popularList, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.popularList = popularList;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popular_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      // Reached only once all three views are found; the cast can still throw if the root is not a
      // ConstraintLayout.
      return new PopularFragmentBinding((ConstraintLayout) rootView, emptyView, popularList, swipe);
    }
    // If emptyView and popularList exist but swipe does not, id is R.id.swipe and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
