/*
 * View binding for a thumbnail item that holds the root ConstraintLayout and five child views
 * found by id. inflate builds the layout without attaching it, optionally adds it to the parent,
 * then passes the root to bind. bind looks up each child in a fixed order and stops at the first
 * one that is absent. A missing child raises NullPointerException naming its resource, so a caller
 * gets either a fully filled binding or an exception.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding class for the root layout 'ec_thumbnail_item_view'.
 */
public final class EcThumbnailItemViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Same object as rootView, because bind casts the root and stores it under both fields.
    */
   @NonNull
   public final ConstraintLayout cardView;

   @NonNull
   public final ImageView downloadIcon;

   @NonNull
   public final ImageView selectButton;

   @NonNull
   public final ImageView selectedBadge;

   @NonNull
   public final ImageView thumbnailImage;

   @NonNull
   public final TextView videoDuration;

   private EcThumbnailItemViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout cardView, @NonNull ImageView downloadIcon,
       @NonNull ImageView selectButton, @NonNull ImageView selectedBadge,
       @NonNull ImageView thumbnailImage, @NonNull TextView videoDuration) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.downloadIcon = downloadIcon;
      this.selectButton = selectButton;
      this.selectedBadge = selectedBadge;
      this.thumbnailImage = thumbnailImage;
      this.videoDuration = videoDuration;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EcThumbnailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static EcThumbnailItemViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the new root rather than the parent. Attaching
      // is then done by addView, which needs a non-null parent when attachToParent is true.
      final View root = inflater.inflate(R.layout.ec_thumbnail_item_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EcThumbnailItemViewBinding bind(@NonNull View rootView) {
      // id holds the last id tried, so after a break it names the missing view for the error
      // message.
      int id;
      missingId: {
        // the root layout itself serves as the card view
        ConstraintLayout cardView = (ConstraintLayout) rootView;

        id = R.id.downloadIcon;
        ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
        if (downloadIcon == null) {
          break missingId;
        }

        id = R.id.selectButton;
        ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
        if (selectButton == null) {
          break missingId;
        }

        id = R.id.selectedBadge;
        ImageView selectedBadge = ViewBindings.findChildViewById(rootView, id);
        if (selectedBadge == null) {
          break missingId;
        }

        id = R.id.thumbnail_image;
        ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
          break missingId;
        }

        id = R.id.videoDuration;
        TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
        if (videoDuration == null) {
          break missingId;
        }

        // The root and cardView arguments are the same rootView cast to ConstraintLayout. A root
        // of another type fails with ClassCastException at the earlier cast.
        return new EcThumbnailItemViewBinding((ConstraintLayout) rootView, cardView,
            downloadIcon, selectButton, selectedBadge, thumbnailImage, videoDuration);
      }
      // Example: if downloadIcon was found but selectButton is absent, id is R.id.selectButton and
      // the message ends with that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
