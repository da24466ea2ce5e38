/*
 * Typed access for custom_tab_layout: a LinearLayout root and the TextView tvCustomTab. inflate
 * inflates the resource and passes the root to bind, which requires tvCustomTab below the root and
 * otherwise throws with its resource name.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomTab;

  private CustomTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomTab) {
    this.rootView = rootView;
    this.tvCustomTab = tvCustomTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tab view; with no parent, the root's own layout_width and layout_height
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single required lookup: if tvCustomTab is not among the root's descendants, the block is
    // left and the exception reports that id.
    missingId: {
      id = R.id.tvCustomTab;
      TextView tvCustomTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTab == null) {
        break missingId;
      }

      // The binding keeps the root as the cast LinearLayout, which getRoot() returns unchanged.
      return new CustomTabLayoutBinding((LinearLayout) rootView, tvCustomTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
