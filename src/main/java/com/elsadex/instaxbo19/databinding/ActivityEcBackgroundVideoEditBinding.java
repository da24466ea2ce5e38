/*
 * Gathers the views of the activity_ec_background_video_edit layout into typed final fields, and
 * instances are built only through inflate or bind. inflate inflates the layout, optionally
 * attaches it to a parent, then delegates to bind, which resolves each id in sequence and throws
 * on the first one it cannot find, naming it. The root ConstraintLayout doubles as
 * backgroundEditMainConstraint, and the top bar is held as a nested binding. imagePreviewCl,
 * llBuffaloContainer and svVideo come last in the constructor's parameter list and are also
 * resolved last, after view4.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewLite;
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema;

public final class ActivityEcBackgroundVideoEditBinding implements ViewBinding {
  /**
   * Same object as backgroundEditMainConstraint; both come from casting the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned the root view itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout backgroundEditMainConstraint;

  @NonNull
  public final View bgColorDisplayView;

  /**
   * Required like every other view: a layout variant without bottomPaddingView or topPaddingView
   * makes bind throw.
   */
  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final LinearLayout btnColorChange;

  @NonNull
  public final LinearLayout btnImageChange;

  @NonNull
  public final FrameLayout colorAndBgFragment;

  @NonNull
  public final LinearLayout editSelectionLayout;

  @NonNull
  public final LinearLayout imageDisplaySection;

  @NonNull
  public final ConstraintLayout imageLayoutConstrain;

  /**
   * Declared among the other fields but passed and looked up at the end; field order here has no
   * effect, only the constructor's parameter order does.
   */
  @NonNull
  public final ConstraintLayout imagePreviewCl;

  @NonNull
  public final LinearLayout llBuffaloContainer;

  /**
   * Typed only as View, so any subclass-specific method needs a cast before use.
   */
  @NonNull
  public final View svVideo;

  @NonNull
  public final InstaxMiniCardViewLite instaxCardView;

  /**
   * Declared as CustomImageViewCinema, unlike the background edit binding's
   * CustomImageViewCinemaBGEdit; a different class under iv_bg_image fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final CustomImageViewCinema ivBgImage;

  @NonNull
  public final ImageView ivEditBgIcon;

  @NonNull
  public final ImageView ivEditImgIcon;

  @NonNull
  public final ImageView ivInstaxLogo;

  /**
   * Nested binding for the included top bar, built from the include's view inside bind.
   */
  @NonNull
  public final LayoutTopBar3Binding layoutTopBar;

  @NonNull
  public final View topPaddingView;

  @NonNull
  public final TextView tvBgColorText;

  @NonNull
  public final TextView tvEditBgImgText;

  @NonNull
  public final View view4;

  /**
   * Arguments are matched by position, and several share View or LinearLayout types, so bind's
   * call must follow this order exactly, including the three trailing parameters that break from
   * the field order.
   */
  private ActivityEcBackgroundVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundEditMainConstraint, @NonNull View bgColorDisplayView,
      @NonNull View bottomPaddingView, @NonNull LinearLayout btnColorChange,
      @NonNull LinearLayout btnImageChange, @NonNull FrameLayout colorAndBgFragment,
      @NonNull LinearLayout editSelectionLayout, @NonNull LinearLayout imageDisplaySection,
      @NonNull ConstraintLayout imageLayoutConstrain, @NonNull InstaxMiniCardViewLite instaxCardView,
      @NonNull CustomImageViewCinema ivBgImage, @NonNull ImageView ivEditBgIcon,
      @NonNull ImageView ivEditImgIcon, @NonNull ImageView ivInstaxLogo,
      @NonNull LayoutTopBar3Binding layoutTopBar, @NonNull View topPaddingView,
      @NonNull TextView tvBgColorText, @NonNull TextView tvEditBgImgText, @NonNull View view4,
      @NonNull ConstraintLayout imagePreviewCl, @NonNull LinearLayout llBuffaloContainer,
      @NonNull View svVideo) {
    this.rootView = rootView;
    this.backgroundEditMainConstraint = backgroundEditMainConstraint;
    this.bgColorDisplayView = bgColorDisplayView;
    this.bottomPaddingView = bottomPaddingView;
    this.btnColorChange = btnColorChange;
    this.btnImageChange = btnImageChange;
    this.colorAndBgFragment = colorAndBgFragment;
    this.editSelectionLayout = editSelectionLayout;
    this.imageDisplaySection = imageDisplaySection;
    this.imageLayoutConstrain = imageLayoutConstrain;
    this.instaxCardView = instaxCardView;
    this.ivBgImage = ivBgImage;
    this.ivEditBgIcon = ivEditBgIcon;
    this.ivEditImgIcon = ivEditImgIcon;
    this.ivInstaxLogo = ivInstaxLogo;
    this.layoutTopBar = layoutTopBar;
    this.topPaddingView = topPaddingView;
    this.tvBgColorText = tvBgColorText;
    this.tvEditBgImgText = tvEditBgImgText;
    this.view4 = view4;
    this.imagePreviewCl = imagePreviewCl;
    this.llBuffaloContainer = llBuffaloContainer;
    this.svVideo = svVideo;
  }

  /**
   * Returns the outermost view for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcBackgroundVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcBackgroundVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit the parent while attachment
    // stays under attachToParent.
    View root = inflater.inflate(R.layout.activity_ec_background_video_edit, parent, false);
    // attachToParent as true with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing-view exception from bind arrives after any attach has already happened.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast on the first line of the block throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityEcBackgroundVideoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return with id holding the failing id, and later views are not
    // checked. Example: if view4 and sv_video are both missing, the walk stops at view4, and only
    // view4's name reaches the message.
    missingId: {
      ConstraintLayout backgroundEditMainConstraint = (ConstraintLayout) rootView;

      id = R.id.bg_color_display_view;
      // Searches only the subtrees of the root's children, returning the first match, so the
      // root's own id is never matched here.
      View bgColorDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorDisplayView == null) {
        break missingId;
      }

      id = R.id.bottomPaddingView;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.btn_color_change;
      LinearLayout btnColorChange = ViewBindings.findChildViewById(rootView, id);
      if (btnColorChange == null) {
        break missingId;
      }

      id = R.id.btn_image_change;
      LinearLayout btnImageChange = ViewBindings.findChildViewById(rootView, id);
      if (btnImageChange == null) {
        break missingId;
      }

      id = R.id.colorAndBgFragment;
      FrameLayout colorAndBgFragment = ViewBindings.findChildViewById(rootView, id);
      if (colorAndBgFragment == null) {
        break missingId;
      }

      id = R.id.edit_selection_layout;
      LinearLayout editSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editSelectionLayout == null) {
        break missingId;
      }

      id = R.id.image_display_section;
      LinearLayout imageDisplaySection = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplaySection == null) {
        break missingId;
      }

      id = R.id.image_layout_constrain;
      ConstraintLayout imageLayoutConstrain = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutConstrain == null) {
        break missingId;
      }

      id = R.id.instax_card_view;
      InstaxMiniCardViewLite instaxCardView = ViewBindings.findChildViewById(rootView, id);
      if (instaxCardView == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      CustomImageViewCinema ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_bg_icon;
      ImageView ivEditBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_img_icon;
      ImageView ivEditImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImgIcon == null) {
        break missingId;
      }

      id = R.id.iv_instax_logo;
      ImageView ivInstaxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaxLogo == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      // Fetched as a plain View, since only the nested binding knows the include's root type.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the include is found, so an absent top bar is reported under
      // layoutTopBar's id.
      LayoutTopBar3Binding binding_layoutTopBar = LayoutTopBar3Binding.bind(layoutTopBar);

      id = R.id.topPaddingView;
      View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.tv_bg_color_text;
      TextView tvBgColorText = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColorText == null) {
        break missingId;
      }

      id = R.id.tv_edit_bg_img_text;
      TextView tvEditBgImgText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBgImgText == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when every earlier view exists, so this and the next two ids are reported
      // only if nothing before them is missing.
      id = R.id.image_preview_cl;
      ConstraintLayout imagePreviewCl = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewCl == null) {
        break missingId;
      }

      id = R.id.ll_buffalo_container;
      LinearLayout llBuffaloContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuffaloContainer == null) {
        break missingId;
      }

      id = R.id.sv_video;
      View svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      // Follows the constructor's parameter order, not the field order, passing the cast root
      // twice and the nested binding for the top bar.
      return new ActivityEcBackgroundVideoEditBinding((ConstraintLayout) rootView,
          backgroundEditMainConstraint, bgColorDisplayView, bottomPaddingView, btnColorChange,
          btnImageChange, colorAndBgFragment, editSelectionLayout, imageDisplaySection,
          imageLayoutConstrain, instaxCardView, ivBgImage, ivEditBgIcon, ivEditImgIcon, ivInstaxLogo,
          binding_layoutTopBar, topPaddingView, tvBgColorText, tvEditBgImgText, view4, imagePreviewCl,
          llBuffaloContainer, svVideo);
    }
    // Converts the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which callers must catch by that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
