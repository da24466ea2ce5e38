/*
 * Binds the item_image_correction layout, a ConstraintLayout holding four SeekBars for blur,
 * brightness, contrast and saturation, four TextViews whose names pair with them, a reset image, a
 * control container and two Guidelines. inflate creates the tree and passes it to bind, which
 * resolves twelve children by id in declaration order and throws on the first missing one with its
 * resource name. editImageLayout is the root itself. Only a complete tree reaches the private
 * constructor, so every field is non-null.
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

public final class ItemImageCorrectionBinding implements ViewBinding {
  /**
   * Same object as editImageLayout; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blurSeekbarText;

  @NonNull
  public final TextView brightnessSeekbarText;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final TextView contrastSeekbarText;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ConstraintLayout editImageLayout;

  /**
   * Guideline views are required too, so a layout without either id fails bind like any other
   * missing child.
   */
  @NonNull
  public final Guideline guideLineSeekBarEnd;

  @NonNull
  public final Guideline guideLineSeekBarStart;

  @NonNull
  public final TextView saturationSeekbarText;

  /**
   * This class sets no range, progress or listener on the SeekBars; it only hands out the
   * references.
   */
  @NonNull
  public final SeekBar seekbarBlur;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public static ItemImageCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. When attachToParent is true, the
   * root is added with addView, so parent must be non-null then.
   */
  @NonNull
  public static ItemImageCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_correction, parent, false);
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
   * Private and reached only from bind. Parameters are positional, so a field added to the layout
   * must take the same slot here and in the call at the end of bind.
   */
  private ItemImageCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blurSeekbarText, @NonNull TextView brightnessSeekbarText,
      @NonNull ImageView btnReset, @NonNull TextView contrastSeekbarText,
      @NonNull ConstraintLayout controlLayout, @NonNull ConstraintLayout editImageLayout,
      @NonNull Guideline guideLineSeekBarEnd, @NonNull Guideline guideLineSeekBarStart,
      @NonNull TextView saturationSeekbarText, @NonNull SeekBar seekbarBlur,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.blurSeekbarText = blurSeekbarText;
    this.brightnessSeekbarText = brightnessSeekbarText;
    this.btnReset = btnReset;
    this.contrastSeekbarText = contrastSeekbarText;
    this.controlLayout = controlLayout;
    this.editImageLayout = editImageLayout;
    this.guideLineSeekBarEnd = guideLineSeekBarEnd;
    this.guideLineSeekBarStart = guideLineSeekBarStart;
    this.saturationSeekbarText = saturationSeekbarText;
    this.seekbarBlur = seekbarBlur;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @NonNull
  public static ItemImageCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // First failure wins. For example, if btnReset and seekbarBlur are both missing, btnReset is
    // checked third and seekbarBlur ninth, so the message names btnReset.
    missingId: {
      TextView blurSeekbarText = ViewBindings.findChildViewById(rootView, R.id.blurSeekbarText);
      if (blurSeekbarText == null) {
        id = R.id.blurSeekbarText;
        break missingId;
      }
      TextView brightnessSeekbarText = ViewBindings.findChildViewById(rootView, R.id.brightnessSeekbarText);
      if (brightnessSeekbarText == null) {
        id = R.id.brightnessSeekbarText;
        break missingId;
      }
      ImageView btnReset = ViewBindings.findChildViewById(rootView, R.id.btnReset);
      if (btnReset == null) {
        id = R.id.btnReset;
        break missingId;
      }
      TextView contrastSeekbarText = ViewBindings.findChildViewById(rootView, R.id.contrastSeekbarText);
      if (contrastSeekbarText == null) {
        id = R.id.contrastSeekbarText;
        break missingId;
      }
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, R.id.controlLayout);
      if (controlLayout == null) {
        id = R.id.controlLayout;
        break missingId;
      }
      // Not a lookup: the root is cast directly. This throws ClassCastException if the root is not
      // a ConstraintLayout, but only once the five checks above have passed.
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
      TextView saturationSeekbarText = ViewBindings.findChildViewById(rootView, R.id.saturationSeekbarText);
      if (saturationSeekbarText == null) {
        id = R.id.saturationSeekbarText;
        break missingId;
      }
      SeekBar seekbarBlur = ViewBindings.findChildViewById(rootView, R.id.seekbarBlur);
      if (seekbarBlur == null) {
        id = R.id.seekbarBlur;
        break missingId;
      }
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, R.id.seekbarBrightness);
      if (seekbarBrightness == null) {
        id = R.id.seekbarBrightness;
        break missingId;
      }
      SeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, R.id.seekbarContrast);
      if (seekbarContrast == null) {
        id = R.id.seekbarContrast;
        break missingId;
      }
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, R.id.seekbarSaturation);
      if (seekbarSaturation == null) {
        id = R.id.seekbarSaturation;
        break missingId;
      }
      // The root is cast again here for rootView, giving the same reference stored in
      // editImageLayout.
      return new ItemImageCorrectionBinding((ConstraintLayout) rootView, blurSeekbarText,
          brightnessSeekbarText, btnReset, contrastSeekbarText, controlLayout, editImageLayout,
          guideLineSeekBarEnd, guideLineSeekBarStart, saturationSeekbarText, seekbarBlur,
          seekbarBrightness, seekbarContrast, seekbarSaturation);
    }
    // getResourceName turns the stored int id back into its full package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
