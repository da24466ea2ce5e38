/*
 * Holds typed references to the views of the save-to-gallery edit screen so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on an existing view tree. bind resolves
 * twelve ids in a fixed order and wraps the four included sublayouts in their own binding classes.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

// View Binding for activity_save_to_gallery_edit_screen.xml
public final class ActivitySaveToGalleryEditScreenBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException, and only after
   * all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineButtonsLayoutBottom;

  @NonNull
  public final Guideline guidelineImagePreviewLeft;

  @NonNull
  public final Guideline guidelineImagePreviewRight;

  @NonNull
  public final Guideline guidelineImagePreviewTop;

  @NonNull
  public final ConstraintLayout imageEditOptionLayouts;

  @NonNull
  public final ConstraintLayout imageEditOptionsAndButtonsLayout;

  @NonNull
  public final ConstraintLayout imagePreviewLayout;

  /**
   * Wraps the included colour-controls sublayout, whose views are reached through this object's
   * own fields. It is built by that class's bind, so a view missing inside the sublayout also
   * makes bind here throw.
   */
  @NonNull
  public final SublayoutSavetogalleryBgColorControlsBinding layoutColorEdit;

  @NonNull
  public final SublayoutSaveToGalleryGradientEditOptionsBinding layoutColorGradientEdit;

  @NonNull
  public final SublayoutSaveToGalleryImageEditOptionsBinding layoutImageEdit;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final SublayoutSaveToGalleryImageEditPreviewBinding saveToGalleryEditPreview;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has
   * succeeded; no field is ever null.
   */
  private ActivitySaveToGalleryEditScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineButtonsLayoutBottom, @NonNull Guideline guidelineImagePreviewLeft,
      @NonNull Guideline guidelineImagePreviewRight, @NonNull Guideline guidelineImagePreviewTop,
      @NonNull ConstraintLayout imageEditOptionLayouts,
      @NonNull ConstraintLayout imageEditOptionsAndButtonsLayout,
      @NonNull ConstraintLayout imagePreviewLayout,
      @NonNull SublayoutSavetogalleryBgColorControlsBinding layoutColorEdit,
      @NonNull SublayoutSaveToGalleryGradientEditOptionsBinding layoutColorGradientEdit,
      @NonNull SublayoutSaveToGalleryImageEditOptionsBinding layoutImageEdit,
      @NonNull ProgressBar loadingIndicator,
      @NonNull SublayoutSaveToGalleryImageEditPreviewBinding saveToGalleryEditPreview) {
    this.rootView = rootView;
    this.guidelineButtonsLayoutBottom = guidelineButtonsLayoutBottom;
    this.guidelineImagePreviewLeft = guidelineImagePreviewLeft;
    this.guidelineImagePreviewRight = guidelineImagePreviewRight;
    this.guidelineImagePreviewTop = guidelineImagePreviewTop;
    this.imageEditOptionLayouts = imageEditOptionLayouts;
    this.imageEditOptionsAndButtonsLayout = imageEditOptionsAndButtonsLayout;
    this.imagePreviewLayout = imagePreviewLayout;
    this.layoutColorEdit = layoutColorEdit;
    this.layoutColorGradientEdit = layoutColorGradientEdit;
    this.layoutImageEdit = layoutImageEdit;
    this.loadingIndicator = loadingIndicator;
    this.saveToGalleryEditPreview = saveToGalleryEditPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped and the view is left unattached.
   */
  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params for the root.
    // attachToRoot stays false because true would make inflate return parent, and bind would then
    // search and cast the wrong view. Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_save_to_gallery_edit_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one, so when several views are
   * missing only the earliest in this sequence is reported.
   */
  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.guidelineButtonsLayoutBottom;
      Guideline guidelineButtonsLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsLayoutBottom == null) {
        break missingId;
      }

      id = R.id.guidelineImagePreviewLeft;
      Guideline guidelineImagePreviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImagePreviewLeft == null) {
        break missingId;
      }

      id = R.id.guidelineImagePreviewRight;
      Guideline guidelineImagePreviewRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImagePreviewRight == null) {
        break missingId;
      }

      id = R.id.guidelineImagePreviewTop;
      Guideline guidelineImagePreviewTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImagePreviewTop == null) {
        break missingId;
      }

      id = R.id.imageEditOptionLayouts;
      ConstraintLayout imageEditOptionLayouts = ViewBindings.findChildViewById(rootView, id);
      if (imageEditOptionLayouts == null) {
        break missingId;
      }

      id = R.id.imageEditOptionsAndButtonsLayout;
      ConstraintLayout imageEditOptionsAndButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageEditOptionsAndButtonsLayout == null) {
        break missingId;
      }

      id = R.id.imagePreviewLayout;
      ConstraintLayout imagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewLayout == null) {
        break missingId;
      }

      id = R.id.layoutColorEdit;
      // Included layouts are found as plain Views and then wrapped. The nested bind runs at once,
      // so it can throw for a child missing inside the sublayout before any later id here, such as
      // loadingIndicator, is checked.
      View layoutColorEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorEdit == null) {
        break missingId;
      }
      SublayoutSavetogalleryBgColorControlsBinding binding_layoutColorEdit =  SublayoutSavetogalleryBgColorControlsBinding.bind(layoutColorEdit);

      id = R.id.layoutColorGradientEdit;
      View layoutColorGradientEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorGradientEdit == null) {
        break missingId;
      }
      SublayoutSaveToGalleryGradientEditOptionsBinding binding_layoutColorGradientEdit =  SublayoutSaveToGalleryGradientEditOptionsBinding.bind(layoutColorGradientEdit);

      id = R.id.layoutImageEdit;
      View layoutImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageEdit == null) {
        break missingId;
      }
      SublayoutSaveToGalleryImageEditOptionsBinding binding_layoutImageEdit =  SublayoutSaveToGalleryImageEditOptionsBinding.bind(layoutImageEdit);

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.saveToGalleryEditPreview;
      View saveToGalleryEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryEditPreview == null) {
        break missingId;
      }
      SublayoutSaveToGalleryImageEditPreviewBinding binding_saveToGalleryEditPreview =  SublayoutSaveToGalleryImageEditPreviewBinding.bind(saveToGalleryEditPreview);

      // Reached only when all twelve lookups found a view, so every argument is non-null.
      return new ActivitySaveToGalleryEditScreenBinding((ConstraintLayout) rootView,
          guidelineButtonsLayoutBottom, guidelineImagePreviewLeft, guidelineImagePreviewRight,
          guidelineImagePreviewTop, imageEditOptionLayouts, imageEditOptionsAndButtonsLayout,
          imagePreviewLayout, binding_layoutColorEdit,
          binding_layoutColorGradientEdit, binding_layoutImageEdit, loadingIndicator,
          binding_saveToGalleryEditPreview);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    // getResourceName turns it into package:type/name form, e.g.
    // com.elsadex.instaxbo19:id/loadingIndicator when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
