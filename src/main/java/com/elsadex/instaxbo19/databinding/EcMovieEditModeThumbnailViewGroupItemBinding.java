/*
 * Gives typed access to the views of a movie edit thumbnail item. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind looks up eight required child views by
 * id and throws on the first one it cannot find. Only when all eight are found does it build the
 * immutable holder, which exposes the root both through getRoot and as rootLayout. Nothing here is
 * scheduled or rebound; each inflated item gets one holder.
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

public final class EcMovieEditModeThumbnailViewGroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFrameViewContainer;

  @NonNull
  public final ConstraintLayout clThumbEnd;

  @NonNull
  public final ConstraintLayout clThumbStart;

  @NonNull
  public final LinearLayout flFramesContainer;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView imageView5;

  /**
   * Not a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so bind is the only way to create an instance, and every view has been checked for
   * null by then.
   */
  private EcMovieEditModeThumbnailViewGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clFrameViewContainer,
      @NonNull ConstraintLayout clThumbEnd, @NonNull ConstraintLayout clThumbStart,
      @NonNull LinearLayout flFramesContainer, @NonNull LinearLayout frameContainer,
      @NonNull ImageView frameImage, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clFrameViewContainer = clFrameViewContainer;
    this.clThumbEnd = clThumbEnd;
    this.clThumbStart = clThumbStart;
    this.flFramesContainer = flFramesContainer;
    this.frameContainer = frameContainer;
    this.frameImage = frameImage;
    this.imageView5 = imageView5;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcMovieEditModeThumbnailViewGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcMovieEditModeThumbnailViewGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the view itself afterwards. This keeps root as the
    // inflated item instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.ec_movie_edit_mode_thumbnail_view_group_item, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcMovieEditModeThumbnailViewGroupItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name
    int id;
    // Any lookup that returns null breaks out of this labelled block with id still naming the
    // missing view; reaching the return means all eight were found. Because the lookups run in a
    // fixed order, only the first missing id is reported.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches below rootView. A view found with a different class fails this
      // assignment with ClassCastException rather than taking the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_frameViewContainer;
      ConstraintLayout clFrameViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFrameViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_thumb_end;
      ConstraintLayout clThumbEnd = ViewBindings.findChildViewById(rootView, id);
      if (clThumbEnd == null) {
        break missingId;
      }

      id = R.id.cl_thumb_start;
      ConstraintLayout clThumbStart = ViewBindings.findChildViewById(rootView, id);
      if (clThumbStart == null) {
        break missingId;
      }

      id = R.id.flFramesContainer;
      LinearLayout flFramesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFramesContainer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // before the holder is built.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new EcMovieEditModeThumbnailViewGroupItemBinding((ConstraintLayout) rootView, cardView,
          clFrameViewContainer, clThumbEnd, clThumbStart, flFramesContainer, frameContainer,
          frameImage, imageView5, rootLayout);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // frameImage makes the message end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as NullPointerException, so callers see a failure at bind time instead
    // of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
