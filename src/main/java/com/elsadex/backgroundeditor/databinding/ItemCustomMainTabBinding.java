/*
 * Binds the item_custom_main_tab layout, exposing its LinearLayout root, tab icon and tab label as
 * final fields. Callers go through inflate or bind, and the private constructor is reached only
 * after bind has found every required child, so no field is null on a built instance.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

public final class ItemCustomMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  @NonNull
  public static ItemCustomMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout parameters while
    // leaving attachment optional. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_custom_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemCustomMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static ItemCustomMainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, R.id.tabIcon);
      if (tabIcon == null) {
        id = R.id.tabIcon;
        break missingId;
      }
      TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
      if (tabText == null) {
        id = R.id.tabText;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCustomMainTabBinding((LinearLayout) rootView, tabIcon, tabText);
    }
    // The String local may reuse the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
