/*
 * Wraps the item_custom_edit_tab layout so a caller holds its LinearLayout root, tab icon and tab
 * label as typed final fields. Both inflate overloads end in bind, which looks up each required
 * child by id and builds an instance only when all are found. If a child is missing, it throws a
 * NullPointerException naming that id.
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

public final class ItemCustomEditTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  @NonNull
  public static ItemCustomEditTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomEditTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout parameters. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_edit_tab, parent, false);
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

  private ItemCustomEditTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static ItemCustomEditTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block to the throw, so only
    // the first missing view is reported, with tabIcon checked before tabText.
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
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemCustomEditTabBinding((LinearLayout) rootView, tabIcon, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
