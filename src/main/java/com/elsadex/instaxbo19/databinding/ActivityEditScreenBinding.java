/*
 * Holds direct, typed references to the views of one inflated layout whose root is a
 * ConstraintLayout. inflate builds the view tree from a fixed layout resource, optionally adds it
 * to a parent, and hands the root to bind. bind looks up every required child by id under that
 * root, in the same order as the fields are declared, and calls the private constructor only if
 * every lookup succeeds. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that view's resource. The object keeps no other state and never
 * changes a view itself.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.components.CustomImageView;

/**
 * An instance exists only for a tree in which every listed child was found, so each reference it
 * exposes points into that one inflated tree.
 */
public final class ActivityEditScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so a root of
   * another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from bind's lookups, which reject null, so callers
   * need no null checks on them.
   */
  @NonNull
  public final LinearLayout brightnessProgressLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   * saturationProgressLayoutBottom is typed the same way.
   */
  @NonNull
  public final View brightnessProgressLayoutTop;

  /**
   * The contrast, expansion, rotation and saturation fields below are also AppCompatSeekBar. Each
   * is a separate view with its own id.
   */
  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  /**
   * btnCancel and btnPrint are the only Button fields. This class attaches no listeners to them or
   * to any other view.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout contrastProgressLayout;

  @NonNull
  public final AppCompatSeekBar contrastSeekBar;

  @NonNull
  public final ImageView correction;

  @NonNull
  public final LinearLayout correctionComponent;

  @NonNull
  public final LinearLayout correctionLayout;

  /**
   * The only field of the app's own CustomImageView class, so bind needs a view of that class or a
   * subclass at its id.
   */
  @NonNull
  public final CustomImageView cropView;

  @NonNull
  public final ConstraintLayout cropViewLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout editComponentsLayout;

  @NonNull
  public final LinearLayout editIconsLinearLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout expansionProgressbar;

  @NonNull
  public final AppCompatSeekBar expansionSeekBar;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final LinearLayout filterComponent;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * A ConstraintLayout Guideline. It is looked up and bound like any other view even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * The four imageFilter views here and the four titleFilter text views at the end are each found
   * by four consecutive ids in bind.
   */
  @NonNull
  public final ImageView imageFilterAuto;

  @NonNull
  public final ImageView imageFilterMono;

  @NonNull
  public final ImageView imageFilterNone;

  @NonNull
  public final ImageView imageFilterSepia;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The only ProgressBar. This binding never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final ImageView rotateImageBy90Degree;

  @NonNull
  public final LinearLayout rotationProgressbar;

  @NonNull
  public final AppCompatSeekBar rotationSeekBar;

  @NonNull
  public final LinearLayout saturationProgressLayout;

  @NonNull
  public final View saturationProgressLayoutBottom;

  @NonNull
  public final AppCompatSeekBar saturationSeekBar;

  /**
   * This class sets no text on any TextView. Their content comes from the layout or from callers.
   */
  @NonNull
  public final TextView textViewCorrection;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView titleFilterAuto;

  @NonNull
  public final TextView titleFilterMono;

  @NonNull
  public final TextView titleFilterNone;

  @NonNull
  public final TextView titleFilterSepia;

  /**
   * Private, so instances come only from bind after every view has been found. The parameters
   * follow field declaration order, which is also the order in which bind passes them.
   */
  private ActivityEditScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brightnessProgressLayout, @NonNull View brightnessProgressLayoutTop,
      @NonNull AppCompatSeekBar brightnessSeekBar, @NonNull Button btnCancel,
      @NonNull Button btnPrint, @NonNull LinearLayout contrastProgressLayout,
      @NonNull AppCompatSeekBar contrastSeekBar, @NonNull ImageView correction,
      @NonNull LinearLayout correctionComponent, @NonNull LinearLayout correctionLayout,
      @NonNull CustomImageView cropView, @NonNull ConstraintLayout cropViewLayout,
      @NonNull ImageView edit, @NonNull LinearLayout editComponentsLayout,
      @NonNull LinearLayout editIconsLinearLayout, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout expansionProgressbar, @NonNull AppCompatSeekBar expansionSeekBar,
      @NonNull ImageView filter, @NonNull LinearLayout filterComponent,
      @NonNull LinearLayout filterLayout, @NonNull Guideline guideline1,
      @NonNull ImageView imageFilterAuto, @NonNull ImageView imageFilterMono,
      @NonNull ImageView imageFilterNone, @NonNull ImageView imageFilterSepia,
      @NonNull LinearLayout linearLayout5, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageView resetIcon, @NonNull ImageView rotateImageBy90Degree,
      @NonNull LinearLayout rotationProgressbar, @NonNull AppCompatSeekBar rotationSeekBar,
      @NonNull LinearLayout saturationProgressLayout,
      @NonNull View saturationProgressLayoutBottom, @NonNull AppCompatSeekBar saturationSeekBar,
      @NonNull TextView textViewCorrection, @NonNull TextView textViewEdit,
      @NonNull TextView textViewFilter, @NonNull TextView titleFilterAuto,
      @NonNull TextView titleFilterMono, @NonNull TextView titleFilterNone,
      @NonNull TextView titleFilterSepia) {
    // Plain reference copies: nothing here inflates, looks up or changes a view.
    this.rootView = rootView;
    this.brightnessProgressLayout = brightnessProgressLayout;
    this.brightnessProgressLayoutTop = brightnessProgressLayoutTop;
    this.brightnessSeekBar = brightnessSeekBar;
    this.btnCancel = btnCancel;
    this.btnPrint = btnPrint;
    this.contrastProgressLayout = contrastProgressLayout;
    this.contrastSeekBar = contrastSeekBar;
    this.correction = correction;
    this.correctionComponent = correctionComponent;
    this.correctionLayout = correctionLayout;
    this.cropView = cropView;
    this.cropViewLayout = cropViewLayout;
    this.edit = edit;
    this.editComponentsLayout = editComponentsLayout;
    this.editIconsLinearLayout = editIconsLinearLayout;
    this.editLayout = editLayout;
    this.expansionProgressbar = expansionProgressbar;
    this.expansionSeekBar = expansionSeekBar;
    this.filter = filter;
    this.filterComponent = filterComponent;
    this.filterLayout = filterLayout;
    this.guideline1 = guideline1;
    this.imageFilterAuto = imageFilterAuto;
    this.imageFilterMono = imageFilterMono;
    this.imageFilterNone = imageFilterNone;
    this.imageFilterSepia = imageFilterSepia;
    this.linearLayout5 = linearLayout5;
    this.loadingIndicator = loadingIndicator;
    this.resetIcon = resetIcon;
    this.rotateImageBy90Degree = rotateImageBy90Degree;
    this.rotationProgressbar = rotationProgressbar;
    this.rotationSeekBar = rotationSeekBar;
    this.saturationProgressLayout = saturationProgressLayout;
    this.saturationProgressLayoutBottom = saturationProgressLayoutBottom;
    this.saturationSeekBar = saturationSeekBar;
    this.textViewCorrection = textViewCorrection;
    this.textViewEdit = textViewEdit;
    this.textViewFilter = textViewFilter;
    this.titleFilterAuto = titleFilterAuto;
    this.titleFilterMono = titleFilterMono;
    this.titleFilterNone = titleFilterNone;
    this.titleFilterSepia = titleFilterSepia;
  }

  /**
   * Returns the same root that inflate produced or that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * window or container itself.
   */
  @NonNull
  public static ActivityEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it still supplies layout params during inflation even though it is
   * attached separately below.
   */
  @NonNull
  public static ActivityEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than the parent, which is the view bind expects.
    View root = inflater.inflate(2131623996, parent, false);
    // With attachToParent true the parent must be non-null; a null parent reaches addView and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first one missing, so a layout
   * that lacks several views reports only the first.
   */
  @NonNull
  public static ActivityEditScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labelled block acts as a forward jump: each null check breaks to the error path after
    // the block, and the only normal exit is the return at its end.
    missingId: {
      id = 2131427484;
      // findChildViewById is generic, so the assignment carries a cast. A view with this id but an
      // unrelated class fails with ClassCastException rather than yielding null.
      LinearLayout brightnessProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressLayout == null) {
        break missingId;
      }

      id = 2131427485;
      // The target type is plain View, so a view of any class at this id is accepted.
      View brightnessProgressLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressLayoutTop == null) {
        break missingId;
      }

      id = 2131427486;
      AppCompatSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = 2131427503;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131427541;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = 2131427695;
      LinearLayout contrastProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contrastProgressLayout == null) {
        break missingId;
      }

      id = 2131427696;
      AppCompatSeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = 2131427700;
      ImageView correction = ViewBindings.findChildViewById(rootView, id);
      if (correction == null) {
        break missingId;
      }

      id = 2131427701;
      LinearLayout correctionComponent = ViewBindings.findChildViewById(rootView, id);
      if (correctionComponent == null) {
        break missingId;
      }

      id = 2131427703;
      LinearLayout correctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctionLayout == null) {
        break missingId;
      }

      id = 2131427709;
      // Needs a CustomImageView or a subclass at this id. The type check works the same way as for
      // the platform view types.
      CustomImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = 2131427710;
      ConstraintLayout cropViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropViewLayout == null) {
        break missingId;
      }

      id = 2131427795;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = 2131427796;
      LinearLayout editComponentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editComponentsLayout == null) {
        break missingId;
      }

      id = 2131427799;
      LinearLayout editIconsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editIconsLinearLayout == null) {
        break missingId;
      }

      id = 2131427802;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = 2131427876;
      LinearLayout expansionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (expansionProgressbar == null) {
        break missingId;
      }

      id = 2131427877;
      AppCompatSeekBar expansionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (expansionSeekBar == null) {
        break missingId;
      }

      id = 2131427895;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = 2131427896;
      LinearLayout filterComponent = ViewBindings.findChildViewById(rootView, id);
      if (filterComponent == null) {
        break missingId;
      }

      id = 2131427899;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131427979;
      // A Guideline must exist at this id even though it has no visible content, or binding fails
      // like any other missing view.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = 2131428115;
      ImageView imageFilterAuto = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterAuto == null) {
        break missingId;
      }

      id = 2131428116;
      ImageView imageFilterMono = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterMono == null) {
        break missingId;
      }

      id = 2131428117;
      ImageView imageFilterNone = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterNone == null) {
        break missingId;
      }

      id = 2131428118;
      ImageView imageFilterSepia = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterSepia == null) {
        break missingId;
      }

      id = 2131428328;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131428357;
      // Example of the error path: if this lookup returns null, id keeps this value, the block is
      // left, and the exception names this resource. The lookups after it are never run.
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = 2131428605;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = 2131428623;
      ImageView rotateImageBy90Degree = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageBy90Degree == null) {
        break missingId;
      }

      id = 2131428625;
      LinearLayout rotationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rotationProgressbar == null) {
        break missingId;
      }

      id = 2131428626;
      AppCompatSeekBar rotationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rotationSeekBar == null) {
        break missingId;
      }

      id = 2131428640;
      LinearLayout saturationProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (saturationProgressLayout == null) {
        break missingId;
      }

      id = 2131428641;
      View saturationProgressLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (saturationProgressLayoutBottom == null) {
        break missingId;
      }

      id = 2131428642;
      AppCompatSeekBar saturationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (saturationSeekBar == null) {
        break missingId;
      }

      id = 2131428814;
      TextView textViewCorrection = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorrection == null) {
        break missingId;
      }

      id = 2131428815;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = 2131428817;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      // The four title lookups come last, so a missing title is reported only when every earlier
      // view was found.
      id = 2131428860;
      TextView titleFilterAuto = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterAuto == null) {
        break missingId;
      }

      id = 2131428861;
      TextView titleFilterMono = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterMono == null) {
        break missingId;
      }

      id = 2131428862;
      TextView titleFilterNone = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterNone == null) {
        break missingId;
      }

      id = 2131428863;
      TextView titleFilterSepia = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterSepia == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout. Argument order must match the constructor because many neighbouring
      // parameters share a type and would not be caught by the compiler if swapped.
      return new ActivityEditScreenBinding((ConstraintLayout) rootView, brightnessProgressLayout,
          brightnessProgressLayoutTop, brightnessSeekBar, btnCancel, btnPrint,
          contrastProgressLayout, contrastSeekBar, correction, correctionComponent, correctionLayout,
          cropView, cropViewLayout, edit, editComponentsLayout, editIconsLinearLayout, editLayout,
          expansionProgressbar, expansionSeekBar, filter, filterComponent, filterLayout, guideline1,
          imageFilterAuto, imageFilterMono, imageFilterNone, imageFilterSepia, linearLayout5,
          loadingIndicator, resetIcon, rotateImageBy90Degree, rotationProgressbar, rotationSeekBar,
          saturationProgressLayout, saturationProgressLayoutBottom, saturationSeekBar,
          textViewCorrection, textViewEdit, textViewFilter, titleFilterAuto, titleFilterMono,
          titleFilterNone, titleFilterSepia);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // An id with no matching resource would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is absent, so callers see one exception type
    // and tell the cases apart only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
