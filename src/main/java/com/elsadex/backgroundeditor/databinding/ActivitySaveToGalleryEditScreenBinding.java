/*
 * Holds typed references to the views of the activity_save_to_gallery_edit_screen layout, so
 * callers can reach them without repeated lookups. Both inflate overloads inflate that layout and
 * hand its root to bind. bind finds each required child by id in a fixed order, wraps the three
 * included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. If any child is missing, bind throws instead of returning a partial object, so
 * every public field of a returned instance is non-null. getRoot returns the inflated root.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;
import com.elsadex.backgroundeditor.ui.customview.InstaxLinkPortraitCardView;
import com.elsadex.instaxbo19.components.CustomImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySaveToGalleryEditScreenBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot hands out; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final TextView btnBackgroundEditorAction;

  /**
   * Binding for the included color selection sub-layout, built by ColorSelectionLayoutBinding.bind
   * on the view found under this id, so that sub-layout's own children are already resolved when
   * this object exists.
   */
  @NonNull
  public final ColorSelectionLayoutBinding colorSelectionLayout;

  @NonNull
  public final ImageView dummy;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout imageMainContainer;

  @NonNull
  public final ConstraintLayout imageOptionsLayout;

  @NonNull
  public final ConstraintLayout imagePreviewLayout;

  /**
   * Binding object for an included sub-layout, created by ImageSelectionLayoutBinding.bind from
   * the view found under this id rather than stored as a raw view.
   */
  @NonNull
  public final ImageSelectionLayoutBinding imageSelectionLayout;

  @NonNull
  public final ImageView ivLoaderOrCompleted;

  /**
   * Binding object for another included sub-layout, created by LayoutRatioChangeBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final LayoutRatioChangeBinding layoutRatioChange;

  @NonNull
  public final ConstraintLayout layoutTransparentBackground;

  @NonNull
  public final ConstraintLayout loadingAndDownloadCompletedPopup;

  @NonNull
  public final FrameLayout previewBackgroundColor;

  @NonNull
  public final CustomImageView previewBackgroundImageView;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final InstaxLinkPortraitCardView previewInstaxCardView;

  @NonNull
  public final ImageView previewTransparentBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvLoaderOrCompleted;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivitySaveToGalleryEditScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout btnAction,
      @NonNull TextView btnBackgroundEditorAction, @NonNull ColorSelectionLayoutBinding colorSelectionLayout,
      @NonNull ImageView dummy, @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout header,
      @NonNull ImageView icon, @NonNull ConstraintLayout imageMainContainer,
      @NonNull ConstraintLayout imageOptionsLayout, @NonNull ConstraintLayout imagePreviewLayout,
      @NonNull ImageSelectionLayoutBinding imageSelectionLayout, @NonNull ImageView ivLoaderOrCompleted,
      @NonNull LayoutRatioChangeBinding layoutRatioChange,
      @NonNull ConstraintLayout layoutTransparentBackground,
      @NonNull ConstraintLayout loadingAndDownloadCompletedPopup,
      @NonNull FrameLayout previewBackgroundColor,
      @NonNull CustomImageView previewBackgroundImageView, @NonNull ImageView previewIcon,
      @NonNull InstaxLinkPortraitCardView previewInstaxCardView,
      @NonNull ImageView previewTransparentBackground, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvLoaderOrCompleted, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.btnAction = btnAction;
    this.btnBackgroundEditorAction = btnBackgroundEditorAction;
    this.colorSelectionLayout = colorSelectionLayout;
    this.dummy = dummy;
    this.footerLayout = footerLayout;
    this.header = header;
    this.icon = icon;
    this.imageMainContainer = imageMainContainer;
    this.imageOptionsLayout = imageOptionsLayout;
    this.imagePreviewLayout = imagePreviewLayout;
    this.imageSelectionLayout = imageSelectionLayout;
    this.ivLoaderOrCompleted = ivLoaderOrCompleted;
    this.layoutRatioChange = layoutRatioChange;
    this.layoutTransparentBackground = layoutTransparentBackground;
    this.loadingAndDownloadCompletedPopup = loadingAndDownloadCompletedPopup;
    this.previewBackgroundColor = previewBackgroundColor;
    this.previewBackgroundImageView = previewBackgroundImageView;
    this.previewIcon = previewIcon;
    this.previewInstaxCardView = previewInstaxCardView;
    this.previewTransparentBackground = previewTransparentBackground;
    this.tabLayout = tabLayout;
    this.tvLoaderOrCompleted = tvLoaderOrCompleted;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so callers must place getRoot() into a
   * hierarchy themselves.
   */
  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; any parent given only shapes layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_save_to_gallery_edit_screen, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveToGalleryEditScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with a
    // single break, while the success path leaves through the return at its end.
    missingId: {
      id = R.id.back;
      // A null result means no view with this id exists under rootView. For example, if back is
      // present but btnAction is absent, id is R.id.btnAction when the break fires, and that is
      // the name reported.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_background_editor_Action;
      TextView btnBackgroundEditorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundEditorAction == null) {
        break missingId;
      }

      id = R.id.colorSelectionLayout;
      // Included layouts are looked up as plain View and only then bound; the nested bind runs
      // before any later id here is checked, so an exception from inside the include surfaces
      // first.
      View colorSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectionLayout == null) {
        break missingId;
      }
      ColorSelectionLayoutBinding binding_colorSelectionLayout = ColorSelectionLayoutBinding.bind(colorSelectionLayout);

      id = R.id.dummy;
      ImageView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageMainContainer;
      ConstraintLayout imageMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageMainContainer == null) {
        break missingId;
      }

      id = R.id.imageOptionsLayout;
      ConstraintLayout imageOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionsLayout == null) {
        break missingId;
      }

      id = R.id.imagePreviewLayout;
      ConstraintLayout imagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewLayout == null) {
        break missingId;
      }

      id = R.id.imageSelectionLayout;
      View imageSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionLayout == null) {
        break missingId;
      }
      // The nested binding is created in place, so any exception from
      // ImageSelectionLayoutBinding.bind propagates before ivLoaderOrCompleted and later ids are
      // looked up.
      ImageSelectionLayoutBinding binding_imageSelectionLayout = ImageSelectionLayoutBinding.bind(imageSelectionLayout);

      id = R.id.ivLoaderOrCompleted;
      ImageView ivLoaderOrCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivLoaderOrCompleted == null) {
        break missingId;
      }

      id = R.id.layoutRatioChange;
      View layoutRatioChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatioChange == null) {
        break missingId;
      }
      // Same pattern as the other includes: any exception from LayoutRatioChangeBinding.bind
      // propagates from here before layoutTransparentBackground is searched.
      LayoutRatioChangeBinding binding_layoutRatioChange = LayoutRatioChangeBinding.bind(layoutRatioChange);

      id = R.id.layoutTransparentBackground;
      ConstraintLayout layoutTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransparentBackground == null) {
        break missingId;
      }

      id = R.id.loadingAndDownloadCompletedPopup;
      ConstraintLayout loadingAndDownloadCompletedPopup = ViewBindings.findChildViewById(rootView, id);
      if (loadingAndDownloadCompletedPopup == null) {
        break missingId;
      }

      id = R.id.previewBackgroundColor;
      FrameLayout previewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.previewBackgroundImageView;
      CustomImageView previewBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.previewIcon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.previewInstaxCardView;
      InstaxLinkPortraitCardView previewInstaxCardView = ViewBindings.findChildViewById(rootView, id);
      if (previewInstaxCardView == null) {
        break missingId;
      }

      id = R.id.previewTransparentBackground;
      ImageView previewTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewTransparentBackground == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLoaderOrCompleted;
      AppCompatTextView tvLoaderOrCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderOrCompleted == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last required child; reaching the return below means all twenty-four lookups
      // succeeded.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Included sub-layouts are passed as their binding objects, not as the raw views found
      // above.
      return new ActivitySaveToGalleryEditScreenBinding((ConstraintLayout) rootView, back,
          btnAction, btnBackgroundEditorAction, binding_colorSelectionLayout, dummy, footerLayout,
          header, icon, imageMainContainer, imageOptionsLayout, imagePreviewLayout,
          binding_imageSelectionLayout, ivLoaderOrCompleted, binding_layoutRatioChange,
          layoutTransparentBackground, loadingAndDownloadCompletedPopup, previewBackgroundColor,
          previewBackgroundImageView, previewIcon, previewInstaxCardView,
          previewTransparentBackground, tabLayout, tvLoaderOrCompleted, view);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a readable package:type/entry name, for example one ending in id/btnAction.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
