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
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewGalleryLite;

/**
 * View binding for item_ec_gallery.xml: the root and each view with an id.
 */
public final class ItemEcGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InstaxMiniCardViewGalleryLite instaxCardView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivFavoriteIcon;

  @NonNull
  public final ImageView ivFavouriteIcon;

  @NonNull
  public final ImageView ivPrintedIcon;

  @NonNull
  public final ImageView ivQRVideoIcon;

  @NonNull
  public final ImageView ivUploadFailedIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final View ltContainer;

  @NonNull
  public final ToggleButton tbSelectionBadge;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemEcGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull InstaxMiniCardViewGalleryLite instaxCardView, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivFavoriteIcon, @NonNull ImageView ivFavouriteIcon,
      @NonNull ImageView ivPrintedIcon, @NonNull ImageView ivQRVideoIcon,
      @NonNull ImageView ivUploadFailedIcon, @NonNull ImageView ivVideoIcon,
      @NonNull View ltContainer, @NonNull ToggleButton tbSelectionBadge,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.instaxCardView = instaxCardView;
    this.ivThumbnail = ivThumbnail;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.ivFavouriteIcon = ivFavouriteIcon;
    this.ivPrintedIcon = ivPrintedIcon;
    this.ivQRVideoIcon = ivQRVideoIcon;
    this.ivUploadFailedIcon = ivUploadFailedIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.ltContainer = ltContainer;
    this.tbSelectionBadge = tbSelectionBadge;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ec_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.instaxCardView;
      InstaxMiniCardViewGalleryLite instaxCardView = ViewBindings.findChildViewById(rootView, id);
      if (instaxCardView == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivFavoriteIcon;
      ImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivFavouriteIcon;
      ImageView ivFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteIcon == null) {
        break missingId;
      }

      id = R.id.ivPrintedIcon;
      ImageView ivPrintedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintedIcon == null) {
        break missingId;
      }

      id = R.id.ivQRVideoIcon;
      ImageView ivQRVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQRVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivUploadFailedIcon;
      ImageView ivUploadFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFailedIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ltContainer;
      View ltContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltContainer == null) {
        break missingId;
      }

      id = R.id.tbSelectionBadge;
      ToggleButton tbSelectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectionBadge == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemEcGalleryBinding((LinearLayout) rootView, instaxCardView, ivThumbnail,
          ivFavoriteIcon, ivFavouriteIcon, ivPrintedIcon, ivQRVideoIcon, ivUploadFailedIcon,
          ivVideoIcon, ltContainer, tbSelectionBadge, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
