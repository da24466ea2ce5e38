/*
 * Binds the item_color_select_for_bg layout, a ConstraintLayout root with two required ImageViews,
 * colorIcon and focusTickIcon. inflate creates the tree and calls bind, which finds both children
 * by id or throws naming the first one missing.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemColorSelectForBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorIcon;

  @NonNull
  public final ImageView focusTickIcon;

  private ItemColorSelectForBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorIcon, @NonNull ImageView focusTickIcon) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.focusTickIcon = focusTickIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSelectForBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSelectForBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_select_for_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSelectForBgBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the view that was missing.
    int id;
    missingId: {
      id = R.id.color_icon;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.focusTickIcon;
      ImageView focusTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusTickIcon == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws ClassCastException
      // here even when both children exist.
      return new ItemColorSelectForBgBinding((ConstraintLayout) rootView, colorIcon,
          focusTickIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by break. If colorIcon is missing, focusTickIcon is never looked up and is not
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
