/*
 * Holds the views of the thumbnail selection layout. inflate creates the layout, adds it to the
 * parent only when asked, and passes it to bind. bind looks up eighteen required children one by
 * one and builds the holder only after every lookup has succeeded. The media-preview child is kept
 * as a plain ConstraintLayout, not wrapped in a nested binding as the terms-of-use top bar is.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only once, by the private constructor, so a holder always refers to
 * the exact views found when bind ran.
 */
public final class ActivityEcThumbnailSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvZoom;

  @NonNull
  public final ConstraintLayout includeMediaPreview;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivRedoButton;

  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final ImageView ivUndoButton;

  @NonNull
  public final LinearLayout layoutRecyclerView;

  @NonNull
  public final RelativeLayout mediaArea;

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

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final ConstraintLayout viewPlayPause;

  @NonNull
  public final ConstraintLayout viewTopBar;

  /**
   * Private, so instances come only from bind, after all eighteen views have been found.
   */
  private ActivityEcThumbnailSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvZoom, @NonNull ConstraintLayout includeMediaPreview,
      @NonNull ImageView ivErrorIcon, @NonNull ImageView ivProgress,
      @NonNull ImageView ivRedoButton, @NonNull ImageView ivTopBarStart,
      @NonNull ImageView ivUndoButton, @NonNull LinearLayout layoutRecyclerView,
      @NonNull RelativeLayout mediaArea, @NonNull ImageView tvPlayPause,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTitle, @NonNull TextView tvTopBarEnd,
      @NonNull RecyclerView videoFramesRecyclerView, @NonNull PlayerView videoView,
      @NonNull View viewEnd, @NonNull ConstraintLayout viewPlayPause,
      @NonNull ConstraintLayout viewTopBar) {
    this.rootView = rootView;
    this.imgvZoom = imgvZoom;
    this.includeMediaPreview = includeMediaPreview;
    this.ivErrorIcon = ivErrorIcon;
    this.ivProgress = ivProgress;
    this.ivRedoButton = ivRedoButton;
    this.ivTopBarStart = ivTopBarStart;
    this.ivUndoButton = ivUndoButton;
    this.layoutRecyclerView = layoutRecyclerView;
    this.mediaArea = mediaArea;
    this.tvPlayPause = tvPlayPause;
    this.tvPlayTime = tvPlayTime;
    this.tvTitle = tvTitle;
    this.tvTopBarEnd = tvTopBarEnd;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoView = videoView;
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
  public static ActivityEcThumbnailSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcThumbnailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand only when attachToParent is true,
    // so the returned root is the inflated layout and never the parent.
    View root = inflater.inflate(2131623988, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcThumbnailSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first missing view, so when several views
    // are absent only the first one in this order is named.
    missingId: {
      id = 2131428179;
      // findChildViewById returns a generic type, so the assignment casts the view; a view of
      // another type with this id fails with ClassCastException instead of the missing-view
      // exception.
      ImageView imgvZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgvZoom == null) {
        break missingId;
      }

      // Kept as a bare ConstraintLayout, so callers reach the views inside the preview through
      // this container rather than through typed fields.
      id = 2131428186;
      ConstraintLayout includeMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPreview == null) {
        break missingId;
      }

      id = 2131428245;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = 2131428265;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = 2131428267;
      ImageView ivRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoButton == null) {
        break missingId;
      }

      id = 2131428284;
      ImageView ivTopBarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarStart == null) {
        break missingId;
      }

      id = 2131428285;
      ImageView ivUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoButton == null) {
        break missingId;
      }

      id = 2131428297;
      LinearLayout layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }

      id = 2131428396;
      RelativeLayout mediaArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaArea == null) {
        break missingId;
      }

      id = 2131428958;
      ImageView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = 2131428987;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = 2131428978;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131428979;
      TextView tvTopBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarEnd == null) {
        break missingId;
      }

      id = 2131429061;
      RecyclerView videoFramesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = 2131429063;
      // The lookup succeeds only if the view with this id is a media3 PlayerView, since the
      // assignment casts the result.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = 2131429088;
      // Typed as plain View, so this lookup accepts any kind of view that has the id.
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = 2131429093;
      ConstraintLayout viewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayPause == null) {
        break missingId;
      }

      id = 2131429098;
      ConstraintLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // already succeeded.
      return new ActivityEcThumbnailSelectionBinding((ConstraintLayout) rootView, imgvZoom,
          includeMediaPreview, ivErrorIcon, ivProgress, ivRedoButton, ivTopBarStart, ivUndoButton,
          layoutRecyclerView, mediaArea, tvPlayPause, tvPlayTime, tvTitle, tvTopBarEnd,
          videoFramesRecyclerView, videoView, viewEnd, viewPlayPause, viewTopBar);
    }
    // Reached only by a break out of the block above, with id still holding the lookup that
    // failed; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
