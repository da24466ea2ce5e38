/*
 * Gives typed access to the custom_era_popup_menu layout: a LinearLayout root and one TextView,
 * resetShotDataBtn. inflate creates the tree and calls bind. bind must find reset_shot_data_btn
 * under the root, or else it throws with that id's resource name.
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

public final class CustomEraPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resetShotDataBtn;

  private CustomEraPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resetShotDataBtn) {
    this.rootView = rootView;
    this.resetShotDataBtn = resetShotDataBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEraPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params, for content that the caller
    // installs itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEraPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_era_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEraPopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one required child, the labelled block has a single exit: a break when
    // reset_shot_data_btn is absent, leading to the NullPointerException below.
    missingId: {
      id = R.id.reset_shot_data_btn;
      TextView resetShotDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetShotDataBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new CustomEraPopupMenuBinding((LinearLayout) rootView, resetShotDataBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
