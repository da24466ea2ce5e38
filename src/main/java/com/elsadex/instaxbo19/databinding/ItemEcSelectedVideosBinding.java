/*
 * Holds the root LinearLayout of the selected-video item together with its two image views,
 * ivClose and ivThumbnail, looked up once. Either inflate overload inflates the layout and hands
 * the root to bind, which finds both ids in turn and builds the binding or throws naming the
 * missing one.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for item_ec_selected_videos.xml: the root and each view with an id.
 */
public final class ItemEcSelectedVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemEcSelectedVideosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcSelectedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcSelectedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself comes back for bind; attaching,
    // when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_ec_selected_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcSelectedVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is checked first, so if both views are missing the error names ivClose.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type fails this cast.
      return new ItemEcSelectedVideosBinding((LinearLayout) rootView, ivClose, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
