/*
 * Binds the views of one layout resource to typed final fields so callers can reach them without
 * doing their own lookups. Callers get an instance in one of two ways: from inflate, which expands
 * the layout and hands the new root to bind, or from bind called directly on a view that is
 * already expanded. bind resolves twenty-one child views by resource ID in a fixed order. If every
 * one exists, it passes them with the root to the private constructor; the first absent one aborts
 * with an exception naming it. The fields never change after construction, so each binding keeps
 * the same view references for its whole life.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding so generic code can fetch the root through getRoot. The root is typed as
 * ConstraintLayout, and bind enforces that with a cast.
 */
public final class SublayoutSavetogalleryBgColorControlsBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from bind's lookups. None is null once bind
   * returns, because bind throws instead of constructing with a missing view.
   */
  @NonNull
  public final LinearLayout bgEditIconsLinearLayout;

  @NonNull
  public final Button btnDiscard;

  @NonNull
  public final Button btnImageAdjustment;

  @NonNull
  public final Button btnImageReplacement;

  /**
   * Guideline is a ConstraintLayout helper that only positions other views, yet it must still be
   * present in the layout or bind fails.
   */
  @NonNull
  public final Guideline btnLayoutBackgroundImageEditLeftGuide;

  @NonNull
  public final Guideline btnLayoutBackgroundImageEditRightGuide;

  @NonNull
  public final LinearLayout btnLayoutImageReplaceAndAdjustment;

  @NonNull
  public final Button btnSaveToGallery;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout colorListContainer;

  @NonNull
  public final RecyclerView colorListRecyclerView;

  /**
   * Typed as LinearLayout rather than Button. Its icon and label are reached through the separate
   * ImageView and TextView fields.
   */
  @NonNull
  public final LinearLayout colorModeButton;

  @NonNull
  public final ConstraintLayout imageEditOptionsContainer;

  /**
   * Same shape as colorModeButton: a LinearLayout container whose icon and label are held in
   * imageViewAlbumMode and textViewAlbumMode.
   */
  @NonNull
  public final LinearLayout imageModeButton;

  @NonNull
  public final ImageView imageViewAlbumMode;

  @NonNull
  public final ImageView imageViewColorMode;

  @NonNull
  public final Guideline modeButtonsLeftGuide;

  @NonNull
  public final Guideline modeButtonsRightGuide;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacing1;

  @NonNull
  public final TextView textViewAlbumMode;

  @NonNull
  public final TextView textViewColorMode;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found. It only stores the references.
   */
  private SublayoutSavetogalleryBgColorControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgEditIconsLinearLayout, @NonNull Button btnDiscard,
      @NonNull Button btnImageAdjustment, @NonNull Button btnImageReplacement,
      @NonNull Guideline btnLayoutBackgroundImageEditLeftGuide,
      @NonNull Guideline btnLayoutBackgroundImageEditRightGuide,
      @NonNull LinearLayout btnLayoutImageReplaceAndAdjustment,
      @NonNull Button btnSaveToGallery, @NonNull LinearLayout buttonsLayout,
      @NonNull ConstraintLayout colorListContainer, @NonNull RecyclerView colorListRecyclerView,
      @NonNull LinearLayout colorModeButton, @NonNull ConstraintLayout imageEditOptionsContainer,
      @NonNull LinearLayout imageModeButton, @NonNull ImageView imageViewAlbumMode,
      @NonNull ImageView imageViewColorMode, @NonNull Guideline modeButtonsLeftGuide,
      @NonNull Guideline modeButtonsRightGuide, @NonNull View spacing1,
      @NonNull TextView textViewAlbumMode, @NonNull TextView textViewColorMode) {
    this.rootView = rootView;
    this.bgEditIconsLinearLayout = bgEditIconsLinearLayout;
    this.btnDiscard = btnDiscard;
    this.btnImageAdjustment = btnImageAdjustment;
    this.btnImageReplacement = btnImageReplacement;
    this.btnLayoutBackgroundImageEditLeftGuide = btnLayoutBackgroundImageEditLeftGuide;
    this.btnLayoutBackgroundImageEditRightGuide = btnLayoutBackgroundImageEditRightGuide;
    this.btnLayoutImageReplaceAndAdjustment = btnLayoutImageReplaceAndAdjustment;
    this.btnSaveToGallery = btnSaveToGallery;
    this.buttonsLayout = buttonsLayout;
    this.colorListContainer = colorListContainer;
    this.colorListRecyclerView = colorListRecyclerView;
    this.colorModeButton = colorModeButton;
    this.imageEditOptionsContainer = imageEditOptionsContainer;
    this.imageModeButton = imageModeButton;
    this.imageViewAlbumMode = imageViewAlbumMode;
    this.imageViewColorMode = imageViewColorMode;
    this.modeButtonsLeftGuide = modeButtonsLeftGuide;
    this.modeButtonsRightGuide = modeButtonsRightGuide;
    this.spacing1 = spacing1;
    this.textViewAlbumMode = textViewAlbumMode;
    this.textViewColorMode = textViewColorMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static SublayoutSavetogalleryBgColorControlsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the expanded root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutSavetogalleryBgColorControlsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. That way
    // the view handed to bind is the layout's own root rather than the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.sublayout_savetogallery_bg_color_controls, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SublayoutSavetogalleryBgColorControlsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so on failure it names exactly the view
    // that was not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, the error names the first
      // in this sequence; for example, if btnDiscard and spacing1 are both missing, btnDiscard is
      // the one reported.
      id = R.id.bgEditIconsLinearLayout;
      LinearLayout bgEditIconsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgEditIconsLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnDiscard;
      Button btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btnImageAdjustment;
      Button btnImageAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (btnImageAdjustment == null) {
        break missingId;
      }

      id = R.id.btnImageReplacement;
      Button btnImageReplacement = ViewBindings.findChildViewById(rootView, id);
      if (btnImageReplacement == null) {
        break missingId;
      }

      // A layout that drops this guideline fails here even though the guideline draws nothing.
      id = R.id.btnLayoutBackgroundImageEditLeftGuide;
      Guideline btnLayoutBackgroundImageEditLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutBackgroundImageEditLeftGuide == null) {
        break missingId;
      }

      id = R.id.btnLayoutBackgroundImageEditRightGuide;
      Guideline btnLayoutBackgroundImageEditRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutBackgroundImageEditRightGuide == null) {
        break missingId;
      }

      id = R.id.btnLayoutImageReplaceAndAdjustment;
      LinearLayout btnLayoutImageReplaceAndAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutImageReplaceAndAdjustment == null) {
        break missingId;
      }

      id = R.id.btnSaveToGallery;
      Button btnSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGallery == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.colorListContainer;
      ConstraintLayout colorListContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorListContainer == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is attached by this
      // class.
      id = R.id.colorListRecyclerView;
      RecyclerView colorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorListRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorModeButton;
      LinearLayout colorModeButton = ViewBindings.findChildViewById(rootView, id);
      if (colorModeButton == null) {
        break missingId;
      }

      id = R.id.imageEditOptionsContainer;
      ConstraintLayout imageEditOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageEditOptionsContainer == null) {
        break missingId;
      }

      id = R.id.imageModeButton;
      LinearLayout imageModeButton = ViewBindings.findChildViewById(rootView, id);
      if (imageModeButton == null) {
        break missingId;
      }

      id = R.id.imageViewAlbumMode;
      ImageView imageViewAlbumMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlbumMode == null) {
        break missingId;
      }

      id = R.id.imageViewColorMode;
      ImageView imageViewColorMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorMode == null) {
        break missingId;
      }

      id = R.id.modeButtonsLeftGuide;
      Guideline modeButtonsLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (modeButtonsLeftGuide == null) {
        break missingId;
      }

      id = R.id.modeButtonsRightGuide;
      Guideline modeButtonsRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (modeButtonsRightGuide == null) {
        break missingId;
      }

      id = R.id.spacing1;
      // Looked up as a plain View, so any view type with this ID satisfies the check.
      View spacing1 = ViewBindings.findChildViewById(rootView, id);
      if (spacing1 == null) {
        break missingId;
      }

      id = R.id.textViewAlbumMode;
      TextView textViewAlbumMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlbumMode == null) {
        break missingId;
      }

      id = R.id.textViewColorMode;
      TextView textViewColorMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorMode == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new SublayoutSavetogalleryBgColorControlsBinding((ConstraintLayout) rootView,
          bgEditIconsLinearLayout, btnDiscard, btnImageAdjustment, btnImageReplacement,
          btnLayoutBackgroundImageEditLeftGuide, btnLayoutBackgroundImageEditRightGuide,
          btnLayoutImageReplaceAndAdjustment, btnSaveToGallery, buttonsLayout, colorListContainer,
          colorListRecyclerView, colorModeButton, imageEditOptionsContainer, imageModeButton,
          imageViewAlbumMode, imageViewColorMode, modeButtonsLeftGuide, modeButtonsRightGuide,
          spacing1, textViewAlbumMode, textViewColorMode);
    }
    // Converts the numeric ID left in id into its resource name, so the message shows a readable
    // identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a fully populated binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
