/*
 * Implements ViewBinding with no view fields; its getRoot returns null rather than a view.
 */
package com.sollano.at100hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTopCategoryBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
