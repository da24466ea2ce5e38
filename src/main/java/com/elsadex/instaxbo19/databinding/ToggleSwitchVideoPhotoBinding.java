/*
 * Binds the toggle_switch_video_photo layout. inflate builds the view tree and passes its root to
 * bind, which finds the two containers and two toggle buttons under it and keeps them in final
 * fields beside the root. bind can also be called on its own with a tree that has already been
 * inflated.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ToggleSwitchVideoPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainerPhoto;

  @NonNull
  public final RelativeLayout rlContainerVideo;

  @NonNull
  public final ToggleButton togglePhoto;

  @NonNull
  public final ToggleButton toggleVideo;

  private ToggleSwitchVideoPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainerPhoto, @NonNull RelativeLayout rlContainerVideo,
      @NonNull ToggleButton togglePhoto, @NonNull ToggleButton toggleVideo) {
    this.rootView = rootView;
    this.rlContainerPhoto = rlContainerPhoto;
    this.rlContainerVideo = rlContainerVideo;
    this.togglePhoto = togglePhoto;
    this.toggleVideo = toggleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, which is narrower than the View type that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ToggleSwitchVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the layout's root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleSwitchVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // That root is what bind expects. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.toggle_switch_video_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleSwitchVideoPhotoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and any null leaves the block. Only when all four views are
    // found does the method return, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.rl_container_photo;
      RelativeLayout rlContainerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerPhoto == null) {
        break missingId;
      }

      id = R.id.rl_container_video;
      RelativeLayout rlContainerVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerVideo == null) {
        break missingId;
      }

      id = R.id.toggle_photo;
      ToggleButton togglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (togglePhoto == null) {
        break missingId;
      }

      id = R.id.toggle_video;
      ToggleButton toggleVideo = ViewBindings.findChildViewById(rootView, id);
      if (toggleVideo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ToggleSwitchVideoPhotoBinding((LinearLayout) rootView, rlContainerPhoto,
          rlContainerVideo, togglePhoto, toggleVideo);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message names the
    // layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
