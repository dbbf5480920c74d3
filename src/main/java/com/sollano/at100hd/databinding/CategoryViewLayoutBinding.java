/*
 * Turns the category card layout into a binding whose one required child, the category text view,
 * is found by id. If that view is absent, bind throws a NullPointerException that names it.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.at100hd.R;

/**
 * Binds category_view_layout: a card showing one category's name.
 */
public final class CategoryViewLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView category;

  public CategoryViewLayoutBinding(@NonNull CardView rootView, @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.category_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout must have a card at its top.
      return new CategoryViewLayoutBinding((CardView) rootView, category);
    }
    // Only one lookup exists, so a failure here always names the category view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
