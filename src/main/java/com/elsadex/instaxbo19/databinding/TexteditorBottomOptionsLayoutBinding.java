/*
 * Binds the views of the texteditor_bottom_options_layout resource to typed final fields, so
 * callers reach each child without their own lookups and casts. Either inflate overload builds the
 * view tree without letting the inflater attach it, optionally adds the root to a parent, and
 * hands it to bind. bind looks up each required child by resource ID in a fixed order, keeping the
 * current ID in one local, and builds the binding only once every lookup has succeeded. If a
 * lookup fails, it turns that ID into its resource name and throws, so a binding with a null field
 * is never made.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class TexteditorBottomOptionsLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object passed to bind rather than a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRotateText90;

  @NonNull
  public final ImageView btnTxtResetEdits;

  @NonNull
  public final ImageView divider2;

  /**
   * Guideline fields are ConstraintLayout anchors that draw nothing; they still need fields
   * because bind requires every listed ID, whether or not any code reads them.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLayoutEnd;

  @NonNull
  public final Guideline glSeekBarBottom;

  @NonNull
  public final Guideline glSeekBarTop;

  @NonNull
  public final Guideline glTextLayoutCentre;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guidelineResetTop;

  @NonNull
  public final Guideline guidelineSeekMiddle;

  @NonNull
  public final Guideline guidelineToggleBtn;

  @NonNull
  public final Guideline guidelineUndoBtn;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivAlignSelect1;

  @NonNull
  public final ImageView ivAlignSelect2;

  @NonNull
  public final ImageView ivAlignSelect3;

  @NonNull
  public final ImageView ivAlignSelect4;

  @NonNull
  public final ImageView ivAlignSelect5;

  @NonNull
  public final ImageView ivAlignSelect6;

  @NonNull
  public final ConstraintLayout recyclerViewLayout;

  @NonNull
  public final TextView rotationValue;

  @NonNull
  public final TextView scaleValue;

  @NonNull
  public final TextView seekLabelTextrotation;

  @NonNull
  public final TextView seekLabelTextscale;

  @NonNull
  public final RecyclerView textEditRecycleView;

  @NonNull
  public final SeekBar txtColorAlphaSeekbar;

  @NonNull
  public final SeekBar txtColorBrightSeekbar;

  /**
   * A ConstraintLayout Group applies one visibility setting to all the views it references, so
   * changing this field's visibility shows or hides those views together; which views those are is
   * set in the layout resource.
   */
  @NonNull
  public final Group txtColorGroup;

  @NonNull
  public final SeekBar txtColorHueSeekbar;

  @NonNull
  public final SeekBar txtColorSatSeekbar;

  @NonNull
  public final SeekBar txtRotationSeekbar;

  /**
   * Same kind of Group as txtColorGroup, sharing one visibility setting among the views the layout
   * resource lists for it.
   */
  @NonNull
  public final Group txtScaleRotateGroup;

  @NonNull
  public final SeekBar txtScaleSeekbar;

  @NonNull
  public final ConstraintLayout txtSeekbarsLayout;

  @NonNull
  public final TextView txtseekLabel1;

  @NonNull
  public final TextView txtseekLabel2;

  @NonNull
  public final TextView txtseekLabel3;

  @NonNull
  public final TextView txtseekLabel4;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final FrameLayout viewAlign1;

  @NonNull
  public final FrameLayout viewAlign2;

  @NonNull
  public final FrameLayout viewAlign3;

  @NonNull
  public final FrameLayout viewAlign4;

  @NonNull
  public final FrameLayout viewAlign5;

  @NonNull
  public final FrameLayout viewAlign6;

  @NonNull
  public final ConstraintLayout viewAlignmentOptions;

  /**
   * Private, so an instance can only come from bind, which passes each view only after checking it
   * is non-null; the argument order must match the field list exactly, since many parameters share
   * a type and a swap would still compile.
   */
  private TexteditorBottomOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRotateText90, @NonNull ImageView btnTxtResetEdits,
      @NonNull ImageView divider2, @NonNull Guideline glCenter, @NonNull Guideline glLayoutEnd,
      @NonNull Guideline glSeekBarBottom, @NonNull Guideline glSeekBarTop,
      @NonNull Guideline glTextLayoutCentre, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guidelineResetTop,
      @NonNull Guideline guidelineSeekMiddle, @NonNull Guideline guidelineToggleBtn,
      @NonNull Guideline guidelineUndoBtn, @NonNull ImageView imageView11,
      @NonNull ImageView ivAlignSelect1, @NonNull ImageView ivAlignSelect2,
      @NonNull ImageView ivAlignSelect3, @NonNull ImageView ivAlignSelect4,
      @NonNull ImageView ivAlignSelect5, @NonNull ImageView ivAlignSelect6,
      @NonNull ConstraintLayout recyclerViewLayout, @NonNull TextView rotationValue,
      @NonNull TextView scaleValue, @NonNull TextView seekLabelTextrotation,
      @NonNull TextView seekLabelTextscale, @NonNull RecyclerView textEditRecycleView,
      @NonNull SeekBar txtColorAlphaSeekbar, @NonNull SeekBar txtColorBrightSeekbar,
      @NonNull Group txtColorGroup, @NonNull SeekBar txtColorHueSeekbar,
      @NonNull SeekBar txtColorSatSeekbar, @NonNull SeekBar txtRotationSeekbar,
      @NonNull Group txtScaleRotateGroup, @NonNull SeekBar txtScaleSeekbar,
      @NonNull ConstraintLayout txtSeekbarsLayout, @NonNull TextView txtseekLabel1,
      @NonNull TextView txtseekLabel2, @NonNull TextView txtseekLabel3,
      @NonNull TextView txtseekLabel4, @NonNull Guideline verticalGuidelineEnd,
      @NonNull FrameLayout viewAlign1, @NonNull FrameLayout viewAlign2,
      @NonNull FrameLayout viewAlign3, @NonNull FrameLayout viewAlign4,
      @NonNull FrameLayout viewAlign5, @NonNull FrameLayout viewAlign6,
      @NonNull ConstraintLayout viewAlignmentOptions) {
    this.rootView = rootView;
    this.btnRotateText90 = btnRotateText90;
    this.btnTxtResetEdits = btnTxtResetEdits;
    this.divider2 = divider2;
    this.glCenter = glCenter;
    this.glLayoutEnd = glLayoutEnd;
    this.glSeekBarBottom = glSeekBarBottom;
    this.glSeekBarTop = glSeekBarTop;
    this.glTextLayoutCentre = glTextLayoutCentre;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guidelineResetTop = guidelineResetTop;
    this.guidelineSeekMiddle = guidelineSeekMiddle;
    this.guidelineToggleBtn = guidelineToggleBtn;
    this.guidelineUndoBtn = guidelineUndoBtn;
    this.imageView11 = imageView11;
    this.ivAlignSelect1 = ivAlignSelect1;
    this.ivAlignSelect2 = ivAlignSelect2;
    this.ivAlignSelect3 = ivAlignSelect3;
    this.ivAlignSelect4 = ivAlignSelect4;
    this.ivAlignSelect5 = ivAlignSelect5;
    this.ivAlignSelect6 = ivAlignSelect6;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rotationValue = rotationValue;
    this.scaleValue = scaleValue;
    this.seekLabelTextrotation = seekLabelTextrotation;
    this.seekLabelTextscale = seekLabelTextscale;
    this.textEditRecycleView = textEditRecycleView;
    this.txtColorAlphaSeekbar = txtColorAlphaSeekbar;
    this.txtColorBrightSeekbar = txtColorBrightSeekbar;
    this.txtColorGroup = txtColorGroup;
    this.txtColorHueSeekbar = txtColorHueSeekbar;
    this.txtColorSatSeekbar = txtColorSatSeekbar;
    this.txtRotationSeekbar = txtRotationSeekbar;
    this.txtScaleRotateGroup = txtScaleRotateGroup;
    this.txtScaleSeekbar = txtScaleSeekbar;
    this.txtSeekbarsLayout = txtSeekbarsLayout;
    this.txtseekLabel1 = txtseekLabel1;
    this.txtseekLabel2 = txtseekLabel2;
    this.txtseekLabel3 = txtseekLabel3;
    this.txtseekLabel4 = txtseekLabel4;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.viewAlign1 = viewAlign1;
    this.viewAlign2 = viewAlign2;
    this.viewAlign3 = viewAlign3;
    this.viewAlign4 = viewAlign4;
    this.viewAlign5 = viewAlign5;
    this.viewAlign6 = viewAlign6;
    this.viewAlignmentOptions = viewAlignmentOptions;
  }

  /**
   * Returns the same root given to bind, which is also the view inflate created, so adding it to a
   * hierarchy places the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the resource's root have no container to
   * be resolved against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TexteditorBottomOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with a parent and false, the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static TexteditorBottomOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout's own root
    // rather than the parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.texteditor_bottom_options_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout parameters that inflate
      // built from parent.
      parent.addView(root);
    }
    // If a required ID is missing, this throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required ID among its descendants; a view of
   * the wrong type under a required ID fails with ClassCastException at its assignment, not with
   * the missing-ID message.
   */
  @NonNull
  public static TexteditorBottomOptionsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the failed lookup, which is why
    // each step sets it before searching.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks past the return to the
    // exception code. For example, if btnRotateText90 and btnTxtResetEdits are found but divider2
    // is not, id equals R.id.divider2 at the break and the message names divider2.
    missingId: {
      id = R.id.btnRotateText90;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing carries the ID.
      ImageView btnRotateText90 = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateText90 == null) {
        break missingId;
      }

      id = R.id.btnTxtResetEdits;
      ImageView btnTxtResetEdits = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtResetEdits == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Guideline IDs are required like any other view, so removing one from the layout makes bind
      // throw even if its field is never read.
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_layout_end;
      Guideline glLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (glLayoutEnd == null) {
        break missingId;
      }

      id = R.id.gl_seek_bar_bottom;
      Guideline glSeekBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (glSeekBarBottom == null) {
        break missingId;
      }

      id = R.id.gl_seek_bar_top;
      Guideline glSeekBarTop = ViewBindings.findChildViewById(rootView, id);
      if (glSeekBarTop == null) {
        break missingId;
      }

      id = R.id.gl_text_layout_centre;
      Guideline glTextLayoutCentre = ViewBindings.findChildViewById(rootView, id);
      if (glTextLayoutCentre == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline_reset_top;
      Guideline guidelineResetTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineResetTop == null) {
        break missingId;
      }

      id = R.id.guideline_seek_middle;
      Guideline guidelineSeekMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSeekMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_toggle_btn;
      Guideline guidelineToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineToggleBtn == null) {
        break missingId;
      }

      id = R.id.guideline_undo_btn;
      Guideline guidelineUndoBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUndoBtn == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect1;
      ImageView ivAlignSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect1 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect2;
      ImageView ivAlignSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect2 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect3;
      ImageView ivAlignSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect3 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect4;
      ImageView ivAlignSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect4 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect5;
      ImageView ivAlignSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect5 == null) {
        break missingId;
      }

      id = R.id.ivAlignSelect6;
      ImageView ivAlignSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignSelect6 == null) {
        break missingId;
      }

      // Views nested inside this container are still found by searching from rootView, so moving a
      // view into or out of it in the resource does not change its lookup here.
      id = R.id.recyclerViewLayout;
      ConstraintLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // bind only finds the two value TextViews; their text comes from the layout resource or from
      // code that uses this binding.
      id = R.id.rotation_value;
      TextView rotationValue = ViewBindings.findChildViewById(rootView, id);
      if (rotationValue == null) {
        break missingId;
      }

      id = R.id.scale_value;
      TextView scaleValue = ViewBindings.findChildViewById(rootView, id);
      if (scaleValue == null) {
        break missingId;
      }

      id = R.id.seekLabelText_rotation;
      TextView seekLabelTextrotation = ViewBindings.findChildViewById(rootView, id);
      if (seekLabelTextrotation == null) {
        break missingId;
      }

      id = R.id.seekLabelText_scale;
      TextView seekLabelTextscale = ViewBindings.findChildViewById(rootView, id);
      if (seekLabelTextscale == null) {
        break missingId;
      }

      // bind sets no adapter or layout manager on this RecyclerView; that is left to the layout
      // resource or to code using the binding.
      id = R.id.textEdit_recycleView;
      RecyclerView textEditRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (textEditRecycleView == null) {
        break missingId;
      }

      // The four color SeekBars are found one by one like every other view; their ranges and
      // starting progress come from the layout resource, not from this class.
      id = R.id.txtColorAlphaSeekbar;
      SeekBar txtColorAlphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtColorAlphaSeekbar == null) {
        break missingId;
      }

      id = R.id.txtColorBrightSeekbar;
      SeekBar txtColorBrightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtColorBrightSeekbar == null) {
        break missingId;
      }

      id = R.id.txtColor_group;
      Group txtColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtColorGroup == null) {
        break missingId;
      }

      id = R.id.txtColorHueSeekbar;
      SeekBar txtColorHueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtColorHueSeekbar == null) {
        break missingId;
      }

      id = R.id.txtColorSatSeekbar;
      SeekBar txtColorSatSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtColorSatSeekbar == null) {
        break missingId;
      }

      id = R.id.txtRotation_seekbar;
      SeekBar txtRotationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtRotationSeekbar == null) {
        break missingId;
      }

      id = R.id.txtScaleRotate_group;
      Group txtScaleRotateGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtScaleRotateGroup == null) {
        break missingId;
      }

      id = R.id.txtScale_seekbar;
      SeekBar txtScaleSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtScaleSeekbar == null) {
        break missingId;
      }

      // Binding this container does not bind its children for it; each child that has a field gets
      // its own lookup in this block.
      id = R.id.txtSeekbars_layout;
      ConstraintLayout txtSeekbarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekbarsLayout == null) {
        break missingId;
      }

      id = R.id.txtseekLabel_1;
      TextView txtseekLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtseekLabel1 == null) {
        break missingId;
      }

      id = R.id.txtseekLabel_2;
      TextView txtseekLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtseekLabel2 == null) {
        break missingId;
      }

      id = R.id.txtseekLabel_3;
      TextView txtseekLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtseekLabel3 == null) {
        break missingId;
      }

      id = R.id.txtseekLabel_4;
      TextView txtseekLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtseekLabel4 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_end;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      // The six FrameLayouts are searched in numeric order, and lookups stop at the first failure,
      // so if several are missing the message names the lowest-numbered one.
      id = R.id.view_align1;
      FrameLayout viewAlign1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign1 == null) {
        break missingId;
      }

      id = R.id.view_align2;
      FrameLayout viewAlign2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign2 == null) {
        break missingId;
      }

      id = R.id.view_align3;
      FrameLayout viewAlign3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign3 == null) {
        break missingId;
      }

      id = R.id.view_align4;
      FrameLayout viewAlign4 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign4 == null) {
        break missingId;
      }

      id = R.id.view_align5;
      FrameLayout viewAlign5 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign5 == null) {
        break missingId;
      }

      id = R.id.view_align6;
      FrameLayout viewAlign6 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign6 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.view_alignment_options;
      ConstraintLayout viewAlignmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewAlignmentOptions == null) {
        break missingId;
      }

      // Casts the original argument rather than a looked-up view; a root of another type throws
      // ClassCastException here, only after every lookup succeeded.
      return new TexteditorBottomOptionsLayoutBinding((ConstraintLayout) rootView, btnRotateText90,
          btnTxtResetEdits, divider2, glCenter, glLayoutEnd, glSeekBarBottom, glSeekBarTop,
          glTextLayoutCentre, guideline11, guideline12, guidelineResetTop, guidelineSeekMiddle,
          guidelineToggleBtn, guidelineUndoBtn, imageView11, ivAlignSelect1, ivAlignSelect2,
          ivAlignSelect3, ivAlignSelect4, ivAlignSelect5, ivAlignSelect6, recyclerViewLayout,
          rotationValue, scaleValue, seekLabelTextrotation, seekLabelTextscale, textEditRecycleView,
          txtColorAlphaSeekbar, txtColorBrightSeekbar, txtColorGroup, txtColorHueSeekbar,
          txtColorSatSeekbar, txtRotationSeekbar, txtScaleRotateGroup, txtScaleSeekbar,
          txtSeekbarsLayout, txtseekLabel1, txtseekLabel2, txtseekLabel3, txtseekLabel4,
          verticalGuidelineEnd, viewAlign1, viewAlign2, viewAlign3, viewAlign4, viewAlign5,
          viewAlign6, viewAlignmentOptions);
    }
    // getResourceName gives the full name in package:type/entry form, for example the app package
    // followed by id/divider2, which makes the failed ID readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException in place of returning a binding with a null NonNull field; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
