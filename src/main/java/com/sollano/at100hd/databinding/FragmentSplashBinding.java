/*
 * Wraps the fragment_splash layout, exposing only its FrameLayout root; inflate builds the tree
 * and bind null-checks and casts it.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sollano.at100hd.R;

public final class FragmentSplashBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private FragmentSplashBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    // Rejects a null root with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentSplashBinding((FrameLayout) rootView);
  }
}
