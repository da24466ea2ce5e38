/*
 * Holds direct references to every id-bearing view of the gallery detail layout, including
 * bindings for the two included bars, so callers read fields instead of repeating findViewById.
 * inflate builds the view tree and passes its root to bind. bind looks up each id beneath that
 * root in a fixed order. It then either constructs the instance with all of them or throws, naming
 * the first id not found. Nothing is observed or rebound, so the fields stay fixed once bind
 * returns.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewGalleryDetail;

public final class ActivityEcGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstaxMiniCardViewGalleryDetail cvPrintedMedia;

  @NonNull
  public final ImageView ivInstaxUp;

  @NonNull
  public final ImageView ivMediaFrame;

  @NonNull
  public final LayoutGalleryDetailBottomBarBinding layoutStillImageBottomBar;

  @NonNull
  public final LayoutTopBar2Binding layoutTopBar;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llItemInfoContainer;

  @NonNull
  public final PlayerView pvMoviePlayer;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvEraInfo;

  @NonNull
  public final TextView tvEraInfoBottom;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final ConstraintLayout viewPrinted;

  @NonNull
  public final View viewTopGuide;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * present.
   */
  private ActivityEcGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstaxMiniCardViewGalleryDetail cvPrintedMedia, @NonNull ImageView ivInstaxUp,
      @NonNull ImageView ivMediaFrame, @NonNull LayoutGalleryDetailBottomBarBinding layoutStillImageBottomBar,
      @NonNull LayoutTopBar2Binding layoutTopBar, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout llItemInfoContainer, @NonNull PlayerView pvMoviePlayer,
      @NonNull TextView tvDateInfo, @NonNull TextView tvEraInfo, @NonNull TextView tvEraInfoBottom,
      @NonNull TextView tvFileName, @NonNull ConstraintLayout viewPrinted, @NonNull View viewTopGuide) {
    this.rootView = rootView;
    this.cvPrintedMedia = cvPrintedMedia;
    this.ivInstaxUp = ivInstaxUp;
    this.ivMediaFrame = ivMediaFrame;
    this.layoutStillImageBottomBar = layoutStillImageBottomBar;
    this.layoutTopBar = layoutTopBar;
    this.linearLayout10 = linearLayout10;
    this.llItemInfoContainer = llItemInfoContainer;
    this.pvMoviePlayer = pvMoviePlayer;
    this.tvDateInfo = tvDateInfo;
    this.tvEraInfo = tvEraInfo;
    this.tvEraInfoBottom = tvEraInfoBottom;
    this.tvFileName = tvFileName;
    this.viewPrinted = viewPrinted;
    this.viewTopGuide = viewTopGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityEcGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, letting bind search from it; parent still supplies layout parameters. Attaching
    // happens afterwards only when attachToParent is set, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_ec_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcGalleryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On success the block returns. Any break skips past that return to the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.cvPrintedMedia;
      // findChildViewById searches the root's descendants, so views nested in inner containers are
      // found, but the root's own id is never matched.
      InstaxMiniCardViewGalleryDetail cvPrintedMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintedMedia == null) {
        break missingId;
      }

      id = R.id.ivInstaxUp;
      ImageView ivInstaxUp = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaxUp == null) {
        break missingId;
      }

      id = R.id.ivMediaFrame;
      ImageView ivMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaFrame == null) {
        break missingId;
      }

      id = R.id.layoutStillImageBottomBar;
      View layoutStillImageBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStillImageBottomBar == null) {
        break missingId;
      }
      // The include is found by its include id, and its view is then handed to that binding
      // class's bind. The field therefore holds the included layout's binding rather than the raw
      // view.
      LayoutGalleryDetailBottomBarBinding binding_layoutStillImageBottomBar = LayoutGalleryDetailBottomBarBinding.bind(layoutStillImageBottomBar);

      id = R.id.layoutTopBar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Same pattern for the top bar, using LayoutTopBar2Binding.
      LayoutTopBar2Binding binding_layoutTopBar = LayoutTopBar2Binding.bind(layoutTopBar);

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.llItemInfoContainer;
      LinearLayout llItemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemInfoContainer == null) {
        break missingId;
      }

      id = R.id.pvMoviePlayer;
      PlayerView pvMoviePlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvMoviePlayer == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvEraInfo;
      TextView tvEraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEraInfo == null) {
        break missingId;
      }

      id = R.id.tvEraInfoBottom;
      TextView tvEraInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEraInfoBottom == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.viewPrinted;
      ConstraintLayout viewPrinted = ViewBindings.findChildViewById(rootView, id);
      if (viewPrinted == null) {
        break missingId;
      }

      id = R.id.viewTopGuide;
      View viewTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGuide == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityEcGalleryDetailBinding((ConstraintLayout) rootView, cvPrintedMedia,
          ivInstaxUp, ivMediaFrame, binding_layoutStillImageBottomBar, binding_layoutTopBar,
          linearLayout10, llItemInfoContainer, pvMoviePlayer, tvDateInfo, tvEraInfo, tvEraInfoBottom,
          tvFileName, viewPrinted, viewTopGuide);
    }
    // Example: if ivMediaFrame is absent, id is R.id.ivMediaFrame and the message ends with a name
    // of the form package:id/ivMediaFrame. None of the lookups after it run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
