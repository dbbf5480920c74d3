/*
 * Wraps the fragment_find layout, exposing a back button, an empty-state view, a result list, a
 * search field and a swipe-refresh container as final fields. inflate creates the tree and passes
 * its root to bind, which resolves the five child IDs in order and either builds the holder or
 * throws with the first missing ID's resource name.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.EmptyView;

public final class FragmentFindBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so the layout's top-level view must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Public and unchecked: whatever views are passed are stored, so bind is the path that
   * guarantees they come from one tree.
   */
  public FragmentFindBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull EmptyView emptyView, @NonNull RecyclerView searchList,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.searchList = searchList;
    this.searchView = searchView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even though attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Kept outside the block so it names the failed lookup after a break.
    int id;
    // Breaking out skips construction and goes to the throw; for example, a missing search_view
    // stops after three successful lookups.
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

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view; the root cast can still throw
      // ClassCastException.
      return new FragmentFindBinding((ConstraintLayout) rootView, backBtn, emptyView, searchList,
          searchView, swipe);
    }
    // Converts the numeric ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
