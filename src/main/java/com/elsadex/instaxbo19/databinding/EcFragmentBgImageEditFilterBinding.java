/*
 * Turns the inflated ec_fragment_bg_image_edit_filter layout into one object holding a typed
 * reference to each of its id'd views: image and text labels, section containers, seek bars, a
 * filter list and layout guidelines. The inflate methods inflate the layout, attach it to a parent
 * if asked, and then hand the root to bind. bind looks up every required child by id in a fixed
 * order and passes them to the private constructor. The first child it cannot find stops the
 * lookup, and bind throws with that view's resource name instead of returning a partly filled
 * binding.
 */
package com.elsadex.instaxbo19.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind or one of the inflate methods, and every reference is non-null once it exists.
 */
public final class EcFragmentBgImageEditFilterBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustmentImage;

  /**
   * The binding only holds the seek bars; it sets no listener, range or progress on them, so all
   * seek bar behaviour is configured by the code that uses this binding.
   */
  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final ConstraintLayout btnAdjustment;

  @NonNull
  public final ConstraintLayout btnEditImage;

  @NonNull
  public final ConstraintLayout btnFilterImage;

  @NonNull
  public final ImageView btnRestore;

  @NonNull
  public final ImageView btnRestoreCorrection;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ConstraintLayout buttonSection;

  @NonNull
  public final ConstraintLayout correctionImageSection;

  @NonNull
  public final TextView correctionText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ConstraintLayout editImageSection;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ConstraintLayout filterImageSection;

  /**
   * Held as found in the layout; this class attaches no adapter and no layout manager to the list.
   */
  @NonNull
  public final RecyclerView filterOptionsRecyclerview;

  @NonNull
  public final TextView filterText;

  /**
   * Guidelines are views that take up no drawn space, but they are looked up like any other child,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glCentre;

  @NonNull
  public final Guideline glCentre2;

  @NonNull
  public final Guideline glResetButtonTopConstraint;

  @NonNull
  public final Guideline glResetButtonTopConstraint2;

  @NonNull
  public final Guideline glSeekBarBottom;

  @NonNull
  public final Guideline glSeekBarTop;

  @NonNull
  public final Guideline guidelineUndoBtn;

  @NonNull
  public final Guideline guidelineUndoBtn2;

  @NonNull
  public final SeekBar seekbarBlur;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarRotate;

  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public final SeekBar seekbarSize;

  @NonNull
  public final TextView tvBlurTitle;

  @NonNull
  public final TextView tvBrightnessTitle;

  @NonNull
  public final TextView tvContrastTitle;

  @NonNull
  public final TextView tvRotateTitle;

  @NonNull
  public final TextView tvSaturationTitle;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineEnd1;

  @NonNull
  public final Guideline verticalGuidelineStart;

  @NonNull
  public final Guideline verticalGuidelineStart1;

  /**
   * Parameters are positional and many neighbours share a type (runs of Guideline, SeekBar and
   * TextView), so swapping two arguments here or in the call in bind would still compile but would
   * wire a field to the wrong view.
   */
  private EcFragmentBgImageEditFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustmentImage, @NonNull SeekBar brightnessSeekbar,
      @NonNull ConstraintLayout btnAdjustment, @NonNull ConstraintLayout btnEditImage,
      @NonNull ConstraintLayout btnFilterImage, @NonNull ImageView btnRestore,
      @NonNull ImageView btnRestoreCorrection, @NonNull ImageView btnRotate,
      @NonNull ConstraintLayout buttonSection, @NonNull ConstraintLayout correctionImageSection,
      @NonNull TextView correctionText, @NonNull ImageView editImage,
      @NonNull ConstraintLayout editImageSection, @NonNull TextView editText,
      @NonNull ImageView filterImage, @NonNull ConstraintLayout filterImageSection,
      @NonNull RecyclerView filterOptionsRecyclerview, @NonNull TextView filterText,
      @NonNull Guideline glCentre, @NonNull Guideline glCentre2,
      @NonNull Guideline glResetButtonTopConstraint,
      @NonNull Guideline glResetButtonTopConstraint2, @NonNull Guideline glSeekBarBottom,
      @NonNull Guideline glSeekBarTop, @NonNull Guideline guidelineUndoBtn,
      @NonNull Guideline guidelineUndoBtn2, @NonNull SeekBar seekbarBlur,
      @NonNull SeekBar seekbarContrast, @NonNull SeekBar seekbarRotate,
      @NonNull SeekBar seekbarSaturation, @NonNull SeekBar seekbarSize, @NonNull TextView tvBlurTitle,
      @NonNull TextView tvBrightnessTitle, @NonNull TextView tvContrastTitle,
      @NonNull TextView tvRotateTitle, @NonNull TextView tvSaturationTitle,
      @NonNull TextView tvSizeTitle, @NonNull Guideline verticalGuidelineEnd,
      @NonNull Guideline verticalGuidelineEnd1, @NonNull Guideline verticalGuidelineStart,
      @NonNull Guideline verticalGuidelineStart1) {
    this.rootView = rootView;
    this.adjustmentImage = adjustmentImage;
    this.brightnessSeekbar = brightnessSeekbar;
    this.btnAdjustment = btnAdjustment;
    this.btnEditImage = btnEditImage;
    this.btnFilterImage = btnFilterImage;
    this.btnRestore = btnRestore;
    this.btnRestoreCorrection = btnRestoreCorrection;
    this.btnRotate = btnRotate;
    this.buttonSection = buttonSection;
    this.correctionImageSection = correctionImageSection;
    this.correctionText = correctionText;
    this.editImage = editImage;
    this.editImageSection = editImageSection;
    this.editText = editText;
    this.filterImage = filterImage;
    this.filterImageSection = filterImageSection;
    this.filterOptionsRecyclerview = filterOptionsRecyclerview;
    this.filterText = filterText;
    this.glCentre = glCentre;
    this.glCentre2 = glCentre2;
    this.glResetButtonTopConstraint = glResetButtonTopConstraint;
    this.glResetButtonTopConstraint2 = glResetButtonTopConstraint2;
    this.glSeekBarBottom = glSeekBarBottom;
    this.glSeekBarTop = glSeekBarTop;
    this.guidelineUndoBtn = guidelineUndoBtn;
    this.guidelineUndoBtn2 = guidelineUndoBtn2;
    this.seekbarBlur = seekbarBlur;
    this.seekbarContrast = seekbarContrast;
    this.seekbarRotate = seekbarRotate;
    this.seekbarSaturation = seekbarSaturation;
    this.seekbarSize = seekbarSize;
    this.tvBlurTitle = tvBlurTitle;
    this.tvBrightnessTitle = tvBrightnessTitle;
    this.tvContrastTitle = tvContrastTitle;
    this.tvRotateTitle = tvRotateTitle;
    this.tvSaturationTitle = tvSaturationTitle;
    this.tvSizeTitle = tvSizeTitle;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineEnd1 = verticalGuidelineEnd1;
    this.verticalGuidelineStart = verticalGuidelineStart;
    this.verticalGuidelineStart1 = verticalGuidelineStart1;
  }

  /**
   * Implements ViewBinding by returning the stored root itself, so every call yields the same
   * ConstraintLayout instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_width and layout_height from the
   * layout file get no parent to resolve against, and the view is returned detached.
   */
  @NonNull
  public static EcFragmentBgImageEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcFragmentBgImageEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with a non-null parent it still builds matching
    // layout params for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ec_fragment_bg_image_edit_filter, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because the parent is
    // dereferenced directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs only after any attach, so if a required view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Does no inflating of its own; rootView must already hold the layout's views, and it must be a
   * ConstraintLayout or the cast at the return fails, though only after every lookup has
   * succeeded.
   */
  @NonNull
  public static EcFragmentBgImageEditFilterBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The labeled block's only exit besides the return is a break, which skips straight to the
    // error lines after it; id is set just before each lookup, so at a break it names exactly the
    // view that was not found.
    missingId: {
      id = R.id.adjustmentImage;
      // The view's type is inferred from the variable, so a child with this id but another class
      // fails with a ClassCastException here rather than returning null; only a missing id takes
      // the null path.
      ImageView adjustmentImage = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentImage == null) {
        break missingId;
      }

      // Example: if adjustmentImage is found but brightnessSeekbar is not, id is
      // R.id.brightnessSeekbar when the break runs, and the message names that id.
      id = R.id.brightnessSeekbar;
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.btnAdjustment;
      ConstraintLayout btnAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustment == null) {
        break missingId;
      }

      id = R.id.btnEditImage;
      ConstraintLayout btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.btnFilterImage;
      ConstraintLayout btnFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterImage == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      ImageView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnRestoreCorrection;
      ImageView btnRestoreCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreCorrection == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      // Lookups follow the fields' alphabetical order, and that order decides which id is reported
      // when several are missing; if both buttonSection and editText were absent, only
      // buttonSection would appear in the message.
      id = R.id.buttonSection;
      ConstraintLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.correctionImageSection;
      ConstraintLayout correctionImageSection = ViewBindings.findChildViewById(rootView, id);
      if (correctionImageSection == null) {
        break missingId;
      }

      id = R.id.correctionText;
      TextView correctionText = ViewBindings.findChildViewById(rootView, id);
      if (correctionText == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.editImageSection;
      ConstraintLayout editImageSection = ViewBindings.findChildViewById(rootView, id);
      if (editImageSection == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterImageSection;
      ConstraintLayout filterImageSection = ViewBindings.findChildViewById(rootView, id);
      if (filterImageSection == null) {
        break missingId;
      }

      id = R.id.filterOptionsRecyclerview;
      RecyclerView filterOptionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // From here down the checks also cover pure layout helpers such as guidelines, so a layout
      // edit that drops or renames any of them fails this method just as a missing button would.
      id = R.id.glCentre;
      Guideline glCentre = ViewBindings.findChildViewById(rootView, id);
      if (glCentre == null) {
        break missingId;
      }

      id = R.id.glCentre2;
      Guideline glCentre2 = ViewBindings.findChildViewById(rootView, id);
      if (glCentre2 == null) {
        break missingId;
      }

      id = R.id.glResetButtonTopConstraint;
      Guideline glResetButtonTopConstraint = ViewBindings.findChildViewById(rootView, id);
      if (glResetButtonTopConstraint == null) {
        break missingId;
      }

      id = R.id.glResetButtonTopConstraint2;
      Guideline glResetButtonTopConstraint2 = ViewBindings.findChildViewById(rootView, id);
      if (glResetButtonTopConstraint2 == null) {
        break missingId;
      }

      id = R.id.glSeekBarBottom;
      Guideline glSeekBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (glSeekBarBottom == null) {
        break missingId;
      }

      id = R.id.glSeekBarTop;
      Guideline glSeekBarTop = ViewBindings.findChildViewById(rootView, id);
      if (glSeekBarTop == null) {
        break missingId;
      }

      id = R.id.guidelineUndoBtn;
      Guideline guidelineUndoBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUndoBtn == null) {
        break missingId;
      }

      id = R.id.guidelineUndoBtn2;
      Guideline guidelineUndoBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUndoBtn2 == null) {
        break missingId;
      }

      // Each seek bar is required; none is optional, so a layout variant without, say, a blur
      // control cannot be bound by this method.
      id = R.id.seekbarBlur;
      SeekBar seekbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlur == null) {
        break missingId;
      }

      id = R.id.seekbarContrast;
      SeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbarRotate;
      SeekBar seekbarRotate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRotate == null) {
        break missingId;
      }

      id = R.id.seekbarSaturation;
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      id = R.id.seekbarSize;
      SeekBar seekbarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSize == null) {
        break missingId;
      }

      // The title labels are checked after their seek bars, so a layout missing both a seek bar
      // and its title reports only the seek bar.
      id = R.id.tvBlurTitle;
      TextView tvBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurTitle == null) {
        break missingId;
      }

      id = R.id.tvBrightnessTitle;
      TextView tvBrightnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessTitle == null) {
        break missingId;
      }

      id = R.id.tvContrastTitle;
      TextView tvContrastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastTitle == null) {
        break missingId;
      }

      id = R.id.tvRotateTitle;
      TextView tvRotateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateTitle == null) {
        break missingId;
      }

      id = R.id.tvSaturationTitle;
      TextView tvSaturationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // Last group of checks; reaching past verticalGuidelineStart1 means all forty-one children
      // were found.
      id = R.id.verticalGuidelineEnd;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineEnd1;
      Guideline verticalGuidelineEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd1 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineStart;
      Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineStart1;
      Guideline verticalGuidelineStart1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart1 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the argument order must match the constructor's
      // parameter list one for one, as noted on the constructor.
      return new EcFragmentBgImageEditFilterBinding((ConstraintLayout) rootView, adjustmentImage,
          brightnessSeekbar, btnAdjustment, btnEditImage, btnFilterImage, btnRestore,
          btnRestoreCorrection, btnRotate, buttonSection, correctionImageSection, correctionText,
          editImage, editImageSection, editText, filterImage, filterImageSection,
          filterOptionsRecyclerview, filterText, glCentre, glCentre2, glResetButtonTopConstraint,
          glResetButtonTopConstraint2, glSeekBarBottom, glSeekBarTop, guidelineUndoBtn,
          guidelineUndoBtn2, seekbarBlur, seekbarContrast, seekbarRotate, seekbarSaturation,
          seekbarSize, tvBlurTitle, tvBrightnessTitle, tvContrastTitle, tvRotateTitle,
          tvSaturationTitle, tvSizeTitle, verticalGuidelineEnd, verticalGuidelineEnd1,
          verticalGuidelineStart, verticalGuidelineStart1);
    }
    // Reached only through a break, so id always holds a real lookup id;
    // getResources().getResourceName turns it into the package:type/entry form used in the
    // message, and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so callers see
    // which layout view is absent rather than a bare null failure later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
