/*
 * Binds the item_image_scale layout, a ConstraintLayout with SeekBars for rotate and zoom, their
 * text views, reset and rotate images, a control container and two Guidelines. inflate builds the
 * tree, and bind resolves nine children by id in declaration order. The first one missing ends
 * binding with a NullPointerException naming it. editImageLayout is the root itself rather than a
 * looked-up child.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

public final class ItemImageScaleBinding implements ViewBinding {
  /**
   * Shares its reference with editImageLayout, since bind casts the same root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ConstraintLayout editImageLayout;

  @NonNull
  public final Guideline guideLineSeekBarEnd;

  @NonNull
  public final Guideline guideLineSeekBarStart;

  @NonNull
  public final TextView rotateSeekbarText;

  /**
   * The two SeekBars are looked up by the ids seekbar_rotate_image and seekbar_zoom_image, so
   * renaming those ids in the layout means updating the lookups in bind.
   */
  @NonNull
  public final SeekBar seekbarRotateImage;

  @NonNull
  public final SeekBar seekbarZoomImage;

  @NonNull
  public final TextView zoomSeekbarText;

  @NonNull
  public static ItemImageScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView below does. attachToParent true therefore needs a non-null
   * parent, while false with a parent still applies that parent's layout parameters.
   */
  @NonNull
  public static ItemImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null. Argument order
   * must match that call.
   */
  private ItemImageScaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReset,
      @NonNull ImageView btnRotate, @NonNull ConstraintLayout controlLayout,
      @NonNull ConstraintLayout editImageLayout, @NonNull Guideline guideLineSeekBarEnd,
      @NonNull Guideline guideLineSeekBarStart, @NonNull TextView rotateSeekbarText,
      @NonNull SeekBar seekbarRotateImage, @NonNull SeekBar seekbarZoomImage,
      @NonNull TextView zoomSeekbarText) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnRotate = btnRotate;
    this.controlLayout = controlLayout;
    this.editImageLayout = editImageLayout;
    this.guideLineSeekBarEnd = guideLineSeekBarEnd;
    this.guideLineSeekBarStart = guideLineSeekBarStart;
    this.rotateSeekbarText = rotateSeekbarText;
    this.seekbarRotateImage = seekbarRotateImage;
    this.seekbarZoomImage = seekbarZoomImage;
    this.zoomSeekbarText = zoomSeekbarText;
  }

  @NonNull
  public static ItemImageScaleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores the id and breaks to the throw. If btnRotate and zoomSeekbarText are
    // both gone, btnRotate is checked second and zoomSeekbarText ninth, so only btnRotate is
    // named.
    missingId: {
      ImageView btnReset = ViewBindings.findChildViewById(rootView, R.id.btnReset);
      if (btnReset == null) {
        id = R.id.btnReset;
        break missingId;
      }
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, R.id.btnRotate);
      if (btnRotate == null) {
        id = R.id.btnRotate;
        break missingId;
      }
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, R.id.controlLayout);
      if (controlLayout == null) {
        id = R.id.controlLayout;
        break missingId;
      }
      // Root cast, not a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // once btnReset, btnRotate and controlLayout have been found.
      ConstraintLayout editImageLayout = (ConstraintLayout) rootView;
      Guideline guideLineSeekBarEnd = ViewBindings.findChildViewById(rootView, R.id.guideLineSeekBarEnd);
      if (guideLineSeekBarEnd == null) {
        id = R.id.guideLineSeekBarEnd;
        break missingId;
      }
      Guideline guideLineSeekBarStart = ViewBindings.findChildViewById(rootView, R.id.guideLineSeekBarStart);
      if (guideLineSeekBarStart == null) {
        id = R.id.guideLineSeekBarStart;
        break missingId;
      }
      TextView rotateSeekbarText = ViewBindings.findChildViewById(rootView, R.id.rotateSeekbarText);
      if (rotateSeekbarText == null) {
        id = R.id.rotateSeekbarText;
        break missingId;
      }
      // The lookup and the recorded id both use the same snake_case constant, while the local and
      // field are camelCase.
      SeekBar seekbarRotateImage = ViewBindings.findChildViewById(rootView, R.id.seekbar_rotate_image);
      if (seekbarRotateImage == null) {
        id = R.id.seekbar_rotate_image;
        break missingId;
      }
      SeekBar seekbarZoomImage = ViewBindings.findChildViewById(rootView, R.id.seekbar_zoom_image);
      if (seekbarZoomImage == null) {
        id = R.id.seekbar_zoom_image;
        break missingId;
      }
      TextView zoomSeekbarText = ViewBindings.findChildViewById(rootView, R.id.zoomSeekbarText);
      if (zoomSeekbarText == null) {
        id = R.id.zoomSeekbarText;
        break missingId;
      }
      return new ItemImageScaleBinding((ConstraintLayout) rootView, btnReset, btnRotate,
          controlLayout, editImageLayout, guideLineSeekBarEnd, guideLineSeekBarStart,
          rotateSeekbarText, seekbarRotateImage, seekbarZoomImage, zoomSeekbarText);
    }
    // Reached only through break; the message carries the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
