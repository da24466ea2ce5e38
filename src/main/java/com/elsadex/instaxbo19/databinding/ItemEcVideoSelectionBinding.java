/*
 * Holds typed references to the root LinearLayout of the video selection item and its five views
 * with ids: a thumbnail image, a duration text, a selection ToggleButton and two icon images.
 * inflate creates the layout and hands the new root to bind. bind looks up each id in declared
 * order and either builds the binding or throws, naming the first id it could not find. The
 * references are final and set once.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for item_ec_video_selection.xml: the root and each view with an id.
 */
public final class ItemEcVideoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Declared as ToggleButton, so the view with this id must be a ToggleButton or a subclass, or
   * the cast on assignment fails.
   */
  @NonNull
  public final ToggleButton tbSelectionBadge;

  @NonNull
  public final ImageView ivFavoriteIcon;

  @NonNull
  public final ImageView ivScissorIcon;

  private ItemEcVideoSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvVideoDuration,
      @NonNull ToggleButton tbSelectionBadge, @NonNull ImageView ivFavoriteIcon,
      @NonNull ImageView ivScissorIcon) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvVideoDuration = tvVideoDuration;
    this.tbSelectionBadge = tbSelectionBadge;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.ivScissorIcon = ivScissorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_ec_video_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcVideoSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single throw below, with id left at the
    // id that failed.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tbSelectionBadge;
      ToggleButton tbSelectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectionBadge == null) {
        break missingId;
      }

      id = R.id.ivFavoriteIcon;
      ImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivScissorIcon;
      ImageView ivScissorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScissorIcon == null) {
        break missingId;
      }

      // Reached only once all five views were found; rootView must be a LinearLayout for the cast.
      return new ItemEcVideoSelectionBinding((LinearLayout) rootView, ivThumbnail, tvVideoDuration,
          tbSelectionBadge, ivFavoriteIcon, ivScissorIcon);
    }
    // Turns the numeric id into its resource name for the message, such as
    // <package>:id/tbSelectionBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
