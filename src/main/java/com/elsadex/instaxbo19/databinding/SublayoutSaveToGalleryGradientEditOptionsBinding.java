/*
 * Gives typed access to the gradient edit controls: hue, saturation and brightness seek bars with
 * their container layouts, a reset icon, OK and cancel buttons, and the guidelines that place
 * them. inflate builds the layout and passes its root to bind. bind resolves seventeen ids in
 * alphabetical order of field name and builds the binding only when all are found. The first
 * absent id ends the lookups and is the only one reported. Every field is a direct view, and no
 * included sublayout is wrapped here.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

// View Binding for sublayout_save_to_gallery_gradient_edit_options.xml
public final class SublayoutSaveToGalleryGradientEditOptionsBinding implements ViewBinding {
  /**
   * Top view of this sublayout, returned by getRoot. When the edit screen binding builds this one,
   * it is the view with id layoutColorGradientEdit from that screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brightnessSeekBarLayout;

  /**
   * Typed as plain View, so a view of any class carrying this id passes the lookup. Only its
   * presence is checked, and callers get no type-specific methods without casting.
   */
  @NonNull
  public final View brightnessSeekBarLayoutBottom;

  @NonNull
  public final Button btnCancelGradientColorEdit;

  @NonNull
  public final Button btnOkGradientColorEdit;

  @NonNull
  public final AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery;

  @NonNull
  public final LinearLayout gradientEditComponent;

  @NonNull
  public final LinearLayout gradientEditControlLayout;

  @NonNull
  public final AppCompatSeekBar gradientHueSeekBarSaveToGallery;

  @NonNull
  public final AppCompatSeekBar gradientSaturationSeekBarSaveToGallery;

  @NonNull
  public final Guideline guidelineButtonsLayoutLeft;

  @NonNull
  public final Guideline guidelineButtonsLayoutRight;

  @NonNull
  public final Guideline guidelineResetIconLeft;

  @NonNull
  public final LinearLayout hueSeekBarLayout;

  /**
   * Like brightnessSeekBarLayoutBottom, this is typed as plain View; bind only checks that a view
   * with this id exists.
   */
  @NonNull
  public final View hueSeekBarLayoutTop;

  @NonNull
  public final LinearLayout layoutGradientActionButtons;

  @NonNull
  public final ImageView resetIconGradientEditSaveToGallery;

  @NonNull
  public final LinearLayout saturationSeekBarLayout;

  /**
   * Private so that only bind creates instances, after all seventeen views were found; the fields
   * are final and never reassigned.
   */
  private SublayoutSaveToGalleryGradientEditOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brightnessSeekBarLayout, @NonNull View brightnessSeekBarLayoutBottom,
      @NonNull Button btnCancelGradientColorEdit, @NonNull Button btnOkGradientColorEdit,
      @NonNull AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery,
      @NonNull LinearLayout gradientEditComponent,
      @NonNull LinearLayout gradientEditControlLayout,
      @NonNull AppCompatSeekBar gradientHueSeekBarSaveToGallery,
      @NonNull AppCompatSeekBar gradientSaturationSeekBarSaveToGallery,
      @NonNull Guideline guidelineButtonsLayoutLeft, @NonNull Guideline guidelineButtonsLayoutRight,
      @NonNull Guideline guidelineResetIconLeft, @NonNull LinearLayout hueSeekBarLayout,
      @NonNull View hueSeekBarLayoutTop, @NonNull LinearLayout layoutGradientActionButtons,
      @NonNull ImageView resetIconGradientEditSaveToGallery,
      @NonNull LinearLayout saturationSeekBarLayout) {
    this.rootView = rootView;
    this.brightnessSeekBarLayout = brightnessSeekBarLayout;
    this.brightnessSeekBarLayoutBottom = brightnessSeekBarLayoutBottom;
    this.btnCancelGradientColorEdit = btnCancelGradientColorEdit;
    this.btnOkGradientColorEdit = btnOkGradientColorEdit;
    this.gradientBrightnessSeekBarSaveToGallery = gradientBrightnessSeekBarSaveToGallery;
    this.gradientEditComponent = gradientEditComponent;
    this.gradientEditControlLayout = gradientEditControlLayout;
    this.gradientHueSeekBarSaveToGallery = gradientHueSeekBarSaveToGallery;
    this.gradientSaturationSeekBarSaveToGallery = gradientSaturationSeekBarSaveToGallery;
    this.guidelineButtonsLayoutLeft = guidelineButtonsLayoutLeft;
    this.guidelineButtonsLayoutRight = guidelineButtonsLayoutRight;
    this.guidelineResetIconLeft = guidelineResetIconLeft;
    this.hueSeekBarLayout = hueSeekBarLayout;
    this.hueSeekBarLayoutTop = hueSeekBarLayoutTop;
    this.layoutGradientActionButtons = layoutGradientActionButtons;
    this.resetIconGradientEditSaveToGallery = resetIconGradientEditSaveToGallery;
    this.saturationSeekBarLayout = saturationSeekBarLayout;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static SublayoutSaveToGalleryGradientEditOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutSaveToGalleryGradientEditOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true inflate would return parent
    // instead of this layout's root, and bind would then search from and cast the wrong view.
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.sublayout_save_to_gallery_gradient_edit_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first and then tests the result. At a break, id therefore names exactly
   * the view that was absent, and no lookups run after it.
   */
  @NonNull
  public static SublayoutSaveToGalleryGradientEditOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.brightnessSeekBarLayout;
      LinearLayout brightnessSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBarLayoutBottom;
      View brightnessSeekBarLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBarLayoutBottom == null) {
        break missingId;
      }

      id = R.id.btnCancelGradientColorEdit;
      Button btnCancelGradientColorEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGradientColorEdit == null) {
        break missingId;
      }

      id = R.id.btnOkGradientColorEdit;
      Button btnOkGradientColorEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnOkGradientColorEdit == null) {
        break missingId;
      }

      id = R.id.gradientBrightnessSeekBarSaveToGallery;
      // findChildViewById is generic, so the class check happens on this assignment. A view with
      // this id that is not an AppCompatSeekBar raises ClassCastException here instead of the
      // NullPointerException used for absent views.
      AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (gradientBrightnessSeekBarSaveToGallery == null) {
        break missingId;
      }

      id = R.id.gradientEditComponent;
      LinearLayout gradientEditComponent = ViewBindings.findChildViewById(rootView, id);
      if (gradientEditComponent == null) {
        break missingId;
      }

      id = R.id.gradientEditControlLayout;
      LinearLayout gradientEditControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientEditControlLayout == null) {
        break missingId;
      }

      id = R.id.gradientHueSeekBarSaveToGallery;
      AppCompatSeekBar gradientHueSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (gradientHueSeekBarSaveToGallery == null) {
        break missingId;
      }

      id = R.id.gradientSaturationSeekBarSaveToGallery;
      AppCompatSeekBar gradientSaturationSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (gradientSaturationSeekBarSaveToGallery == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so a guideline missing from the layout fails
      // bind just as a visible control would.
      id = R.id.guidelineButtonsLayoutLeft;
      Guideline guidelineButtonsLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsLayoutLeft == null) {
        break missingId;
      }

      id = R.id.guidelineButtonsLayoutRight;
      Guideline guidelineButtonsLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsLayoutRight == null) {
        break missingId;
      }

      id = R.id.guidelineResetIconLeft;
      Guideline guidelineResetIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineResetIconLeft == null) {
        break missingId;
      }

      id = R.id.hueSeekBarLayout;
      LinearLayout hueSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (hueSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.hueSeekBarLayoutTop;
      View hueSeekBarLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (hueSeekBarLayoutTop == null) {
        break missingId;
      }

      id = R.id.layoutGradientActionButtons;
      LinearLayout layoutGradientActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradientActionButtons == null) {
        break missingId;
      }

      id = R.id.resetIconGradientEditSaveToGallery;
      ImageView resetIconGradientEditSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (resetIconGradientEditSaveToGallery == null) {
        break missingId;
      }

      id = R.id.saturationSeekBarLayout;
      LinearLayout saturationSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (saturationSeekBarLayout == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out. The cast to ConstraintLayout is
      // the last check, so a root of another type fails with ClassCastException after all children
      // were found.
      return new SublayoutSaveToGalleryGradientEditOptionsBinding((ConstraintLayout) rootView,
          brightnessSeekBarLayout, brightnessSeekBarLayoutBottom, btnCancelGradientColorEdit,
          btnOkGradientColorEdit, gradientBrightnessSeekBarSaveToGallery, gradientEditComponent,
          gradientEditControlLayout, gradientHueSeekBarSaveToGallery,
          gradientSaturationSeekBarSaveToGallery, guidelineButtonsLayoutLeft,
          guidelineButtonsLayoutRight, guidelineResetIconLeft, hueSeekBarLayout, hueSeekBarLayoutTop,
          layoutGradientActionButtons, resetIconGradientEditSaveToGallery, saturationSeekBarLayout);
    }
    // The message reads "Missing required view with ID: " followed by the full resource name, for
    // example com.elsadex.instaxbo19:id/hueSeekBarLayout. A missing view is always thrown, never
    // returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
