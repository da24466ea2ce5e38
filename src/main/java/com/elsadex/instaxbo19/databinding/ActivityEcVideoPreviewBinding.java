/*
 * Binds the activity_ec_video_preview layout, exposing thirteen views plus the included media
 * preview as a nested IncludeMediaPreviewBinding. inflate always goes through bind, which looks up
 * every view by ID in a fixed order. If any lookup fails, bind throws a NullPointerException that
 * names that view's resource, so an instance only exists when every field is set.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

@SuppressWarnings("unchecked")
public final class ActivityEcVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvZoom;

  @NonNull
  public final IncludeMediaPreviewBinding includeMediaPreview;

  @NonNull
  public final ImageView ivRedoButton;

  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final ImageView ivUndoButton;

  @NonNull
  public final LinearLayout layoutRecyclerView;

  /**
   * Despite its tv prefix, this is an ImageView, so it shows an image, not text.
   */
  @NonNull
  public final ImageView tvPlayPause;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBarEnd;

  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewEnd;

  /**
   * Its layout ID is view_play_pause, unlike the camelCase IDs of the other views.
   */
  @NonNull
  public final ConstraintLayout viewPlayPause;

  @NonNull
  public final ConstraintLayout viewTopBar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityEcVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvZoom, @NonNull IncludeMediaPreviewBinding includeMediaPreview,
      @NonNull ImageView ivRedoButton, @NonNull ImageView ivTopBarStart,
      @NonNull ImageView ivUndoButton, @NonNull LinearLayout layoutRecyclerView,
      @NonNull ImageView tvPlayPause, @NonNull TextView tvPlayTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopBarEnd, @NonNull RecyclerView videoFramesRecyclerView,
      @NonNull View viewEnd, @NonNull ConstraintLayout viewPlayPause,
      @NonNull ConstraintLayout viewTopBar) {
    this.rootView = rootView;
    this.imgvZoom = imgvZoom;
    this.includeMediaPreview = includeMediaPreview;
    this.ivRedoButton = ivRedoButton;
    this.ivTopBarStart = ivTopBarStart;
    this.ivUndoButton = ivUndoButton;
    this.layoutRecyclerView = layoutRecyclerView;
    this.tvPlayPause = tvPlayPause;
    this.tvPlayTime = tvPlayTime;
    this.tvTitle = tvTitle;
    this.tvTopBarEnd = tvTopBarEnd;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.viewEnd = viewEnd;
    this.viewPlayPause = viewPlayPause;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach steps as the other inflate method; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ec_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view ends the block. For example, if both
    // ivRedoButton and tvTitle are absent, the error names only ivRedoButton.
    missingId: {
      id = R.id.imgvZoom;
      ImageView imgvZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgvZoom == null) {
        break missingId;
      }

      id = R.id.includeMediaPreview;
      View includeMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPreview == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups in this layout run.
      IncludeMediaPreviewBinding binding_includeMediaPreview = IncludeMediaPreviewBinding.bind(includeMediaPreview);

      id = R.id.ivRedoButton;
      ImageView ivRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoButton == null) {
        break missingId;
      }

      id = R.id.ivTopBarStart;
      ImageView ivTopBarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarStart == null) {
        break missingId;
      }

      id = R.id.ivUndoButton;
      ImageView ivUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoButton == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerView;
      // findChildViewById infers its return type from the variable, so a view of another type
      // under this ID throws ClassCastException on this assignment.
      LinearLayout layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvPlayPause;
      ImageView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopBarEnd;
      TextView tvTopBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarEnd == null) {
        break missingId;
      }

      id = R.id.videoFramesRecyclerView;
      RecyclerView videoFramesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // Renaming the view_play_pause ID in the layout requires changing it here.
      id = R.id.view_play_pause;
      ConstraintLayout viewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayPause == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      ConstraintLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five are ImageViews and three
      // are TextViews, so a misplaced argument of the same type still compiles.
      return new ActivityEcVideoPreviewBinding((ConstraintLayout) rootView, imgvZoom,
          binding_includeMediaPreview, ivRedoButton, ivTopBarStart, ivUndoButton, layoutRecyclerView,
          tvPlayPause, tvPlayTime, tvTitle, tvTopBarEnd, videoFramesRecyclerView, viewEnd,
          viewPlayPause, viewTopBar);
    }
    // Names the first missing view in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
