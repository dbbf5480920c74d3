/*
 * Wraps the fragment_search layout, exposing only its RelativeLayout root; inflate creates the
 * tree and bind checks for null and casts the root.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sollano.at100hd.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private, and the constructor is private too, so instances come only from inflate or bind.
   */
  private final RelativeLayout rootView;

  private FragmentSearchBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails fast with a NullPointerException whose message is the parameter name.
   */
  public static FragmentSearchBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a RelativeLayout.
    return new FragmentSearchBinding((RelativeLayout) rootView);
  }
}
