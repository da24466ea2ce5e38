/*
 * Binds the video frame row layout, holding its RelativeLayout root and the single imageVideoView.
 * Both inflate overloads create the tree and pass its root to bind. bind finds the image by id, or
 * throws with that id's resource name.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class RowItemVideoFramesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVideoView;

  private RowItemVideoFramesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageVideoView) {
    this.rootView = rootView;
    this.imageVideoView = imageVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemVideoFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemVideoFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. If attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.row_item_video_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemVideoFramesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always reports R.id.imageVideoView.
    missingId: {
      id = R.id.imageVideoView;
      ImageView imageVideoView = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new RowItemVideoFramesBinding((RelativeLayout) rootView, imageVideoView);
    }
    // Resolves the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
