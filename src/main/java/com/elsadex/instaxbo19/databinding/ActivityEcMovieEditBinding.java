/*
 * Binds the activity_ec_movie_edit layout: two FrameLayout containers, a nested
 * LayoutTopBar2Binding, a plain overlay View and the root itself. Both inflate overloads end in
 * bind, which walks the required ids one by one. It builds the instance only when all of them
 * resolve, and otherwise throws with the missing id's name. The root is exposed twice, through
 * getRoot and through main.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcMovieEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayerViewContainer;

  @NonNull
  public final FrameLayout flmovieInfoContainer;

  @NonNull
  public final LayoutTopBar2Binding galleryTopBar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topBarAndVideoPreviewHideLayer;

  private ActivityEcMovieEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayerViewContainer, @NonNull FrameLayout flmovieInfoContainer,
      @NonNull LayoutTopBar2Binding galleryTopBar, @NonNull ConstraintLayout main,
      @NonNull View topBarAndVideoPreviewHideLayer) {
    this.rootView = rootView;
    this.flPlayerViewContainer = flPlayerViewContainer;
    this.flmovieInfoContainer = flmovieInfoContainer;
    this.galleryTopBar = galleryTopBar;
    this.main = main;
    this.topBarAndVideoPreviewHideLayer = topBarAndVideoPreviewHideLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcMovieEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcMovieEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_ec_movie_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcMovieEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_player_view_container;
      FrameLayout flPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.flmovie_info_container;
      FrameLayout flmovieInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flmovieInfoContainer == null) {
        break missingId;
      }

      id = R.id.gallery_top_bar;
      View galleryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryTopBar == null) {
        break missingId;
      }
      // Bound only after its own lookup succeeded, so the nested bind never receives null.
      LayoutTopBar2Binding binding_galleryTopBar = LayoutTopBar2Binding.bind(galleryTopBar);

      // main needs no id lookup because it is the root view itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the overlay is even checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Checked last. If both this overlay and fl_player_view_container are missing, the earlier
      // container id is the one reported.
      id = R.id.topBarAndVideoPreviewHideLayer;
      View topBarAndVideoPreviewHideLayer = ViewBindings.findChildViewById(rootView, id);
      if (topBarAndVideoPreviewHideLayer == null) {
        break missingId;
      }

      return new ActivityEcMovieEditBinding((ConstraintLayout) rootView, flPlayerViewContainer, flmovieInfoContainer, binding_galleryTopBar, main, topBarAndVideoPreviewHideLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by the resource name, so code matching on it sees the
    // full package-qualified name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
