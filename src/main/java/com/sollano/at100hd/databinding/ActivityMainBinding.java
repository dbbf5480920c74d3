/*
 * Binds the main layout in two steps: inflate creates the view tree, then bind finds each required
 * child by id and hands them to the constructor. A missing required child stops the lookup and
 * throws a NullPointerException naming it. Callers then get typed fields without further lookups.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollano.at100hd.R;

/**
 * Binds activity_main: the top bar with its search and bookmarks buttons, and the bottom
 * navigation. The top bar may be left out of a layout variant, so it alone may be null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bookmarksBtn;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageView searchBtn;

  @Nullable
  public final LinearLayout topBar;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bookmarksBtn, @NonNull BottomNavigationView bottomNavigation,
      @NonNull AppCompatImageView searchBtn, @Nullable LinearLayout topBar) {
    this.rootView = rootView;
    this.bookmarksBtn = bookmarksBtn;
    this.bottomNavigation = bottomNavigation;
    this.searchBtn = searchBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with a non-null parent the inflater still derives layout params from it
    // before the optional addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Asking for attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bookmarks_btn;
      AppCompatImageView bookmarksBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksBtn == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Optional: no null check.
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);

      // The cast expects the layout's root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bookmarksBtn, bottomNavigation,
          searchBtn, topBar);
    }
    // Example: if search_btn is absent, the two earlier lookups succeeded, id is R.id.search_btn,
    // and getResourceName turns it into the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
