/*
 * Binds the activity_ec_video_frame_preview layout. Inflation goes through bind, which looks up
 * the frame ImageView and the included top bar by ID, and fails with the missing view's resource
 * name if either one is absent. The included top bar becomes a nested LayoutTopBarBinding, so its
 * views are reached through that object.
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

@SuppressWarnings("unchecked")
public final class ActivityEcVideoFramePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoFrame;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  private ActivityEcVideoFramePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoFrame, @NonNull LayoutTopBarBinding layoutTopBar) {
    this.rootView = rootView;
    this.ivVideoFrame = ivVideoFrame;
    this.layoutTopBar = layoutTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcVideoFramePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcVideoFramePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false takes layout params from the parent without attaching;
    // attaching is then done explicitly. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ec_video_frame_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcVideoFramePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.ivVideoFrame;
      ImageView ivVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFrame == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Builds the nested binding from the include's root view.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityEcVideoFramePreviewBinding((ConstraintLayout) rootView, ivVideoFrame,
          binding_layoutTopBar);
    }
    // getResourceName gives the ID in the form package:id/name, so the message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
