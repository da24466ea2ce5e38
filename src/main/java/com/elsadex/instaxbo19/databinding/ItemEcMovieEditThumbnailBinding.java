/*
 * Wraps the movie edit thumbnail item layout with typed fields for an inner constraint layout,
 * start and end seeker images, a card view, a frame image, two plain views and a linear container.
 * inflate and bind both end in bind, which requires all eight ids and otherwise throws, naming the
 * first id it could not find. The returned binding exposes the outer root through getRoot and each
 * named child through its own field.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for item_ec_movie_edit_thumbnail.xml: the root and each view with an id.
 */
public final class ItemEcMovieEditThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rootLayout is a different view from rootView: findChildViewById searches only below rootView,
   * so this is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivSeekerStart;

  @NonNull
  public final ImageView ivSeekerEnd;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final View videoEndView;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final LinearLayout clContainer;

  private ItemEcMovieEditThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivSeekerStart,
      @NonNull ImageView ivSeekerEnd, @NonNull CardView cardView, @NonNull ImageView frameImage,
      @NonNull View videoEndView, @NonNull View seperatorView, @NonNull LinearLayout clContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivSeekerStart = ivSeekerStart;
    this.ivSeekerEnd = ivSeekerEnd;
    this.cardView = cardView;
    this.frameImage = frameImage;
    this.videoEndView = videoEndView;
    this.seperatorView = seperatorView;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcMovieEditThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcMovieEditThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; only the addView below attaches it, and only when attachToParent is true,
    // which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ec_movie_edit_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcMovieEditThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one error path: any null breaks out with id still set to that lookup, so
    // a tree lacking clContainer fails with R.id.clContainer.
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.ivSeekerStart;
      ImageView ivSeekerStart = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekerStart == null) {
        break missingId;
      }

      id = R.id.ivSeekerEnd;
      ImageView ivSeekerEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekerEnd == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The result is assigned to androidx.cardview's CardView, so the layout must use that class
      // or a subclass under this id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.videoEndView;
      View videoEndView = ViewBindings.findChildViewById(rootView, id);
      if (videoEndView == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.clContainer;
      // clContainer is typed LinearLayout, so the view with this id must be one.
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The outer cast needs a ConstraintLayout root, matching the return type of getRoot.
      return new ItemEcMovieEditThumbnailBinding((ConstraintLayout) rootView, rootLayout,
          ivSeekerStart, ivSeekerEnd, cardView, frameImage, videoEndView, seperatorView,
          clContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
