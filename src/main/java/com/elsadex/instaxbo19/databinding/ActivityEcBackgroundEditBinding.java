/*
 * Wraps the views of the activity_ec_background_edit layout in one object, so callers reach each
 * widget through a typed final field instead of repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root they already hold. bind resolves every child id in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name, so an instance exists only when every
 * field could be filled. The root ConstraintLayout is stored twice: as the private rootView
 * returned by getRoot, and as the public backgroundEditMainConstraint.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewLite;
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit;

public final class ActivityEcBackgroundEditBinding implements ViewBinding {
  /**
   * Same object as backgroundEditMainConstraint, because bind passes the cast root for both;
   * reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not filled by a child lookup: bind assigns the root view itself, so changing this view changes
   * the screen's outermost container.
   */
  @NonNull
  public final ConstraintLayout backgroundEditMainConstraint;

  @NonNull
  public final View bgColorDisplayView;

  @NonNull
  public final LinearLayout btnColorChange;

  @NonNull
  public final LinearLayout btnImageChange;

  @NonNull
  public final FrameLayout colorAndBgFragment;

  @NonNull
  public final LinearLayout editSelectionLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * All six guidelines are required like any other view; removing one from the layout makes bind
   * throw rather than leave the field unset.
   */
  @NonNull
  public final Guideline guideline11End;

  @NonNull
  public final Guideline guideline11Start;

  @NonNull
  public final Guideline guideline169End;

  @NonNull
  public final Guideline guideline169Start;

  @NonNull
  public final Guideline guideline34End;

  @NonNull
  public final Guideline guideline34Start;

  @NonNull
  public final LinearLayout imageDisplaySection;

  @NonNull
  public final ConstraintLayout imageLayoutConstrain;

  /**
   * The type comes from the assignment in bind, so a view of another class under instax_card_view
   * makes bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final InstaxMiniCardViewLite instaxCardView;

  @NonNull
  public final CustomImageViewCinemaBGEdit ivBgImage;

  @NonNull
  public final ImageView ivEditBgIcon;

  @NonNull
  public final ImageView ivEditImgIcon;

  /**
   * Holds the nested binding for the included top bar, not the raw view, so the bar's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutTopBar3Binding layoutTopBar;

  @NonNull
  public final LinearLayout ratioSelectionLayout;

  @NonNull
  public final TextView tvBgColorText;

  @NonNull
  public final TextView tvEditBgImgText;

  @NonNull
  public final TextView tvTextTemplate1;

  @NonNull
  public final TextView tvTextTemplate2;

  @NonNull
  public final TextView tvTextTemplate3;

  /**
   * Typed only as View, so any subclass-specific method needs a cast at the call site.
   */
  @NonNull
  public final View view4;

  /**
   * Takes every view already resolved and is private, so instances come only from bind, which has
   * checked each argument for null. Parameters are positional and many share a type, so bind must
   * pass them in exactly this order; a swap compiles silently and puts views in the wrong fields.
   */
  private ActivityEcBackgroundEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundEditMainConstraint, @NonNull View bgColorDisplayView,
      @NonNull LinearLayout btnColorChange, @NonNull LinearLayout btnImageChange,
      @NonNull FrameLayout colorAndBgFragment, @NonNull LinearLayout editSelectionLayout,
      @NonNull FrameLayout frameLayout2, @NonNull Guideline guideline11End,
      @NonNull Guideline guideline11Start, @NonNull Guideline guideline169End,
      @NonNull Guideline guideline169Start, @NonNull Guideline guideline34End,
      @NonNull Guideline guideline34Start, @NonNull LinearLayout imageDisplaySection,
      @NonNull ConstraintLayout imageLayoutConstrain, @NonNull InstaxMiniCardViewLite instaxCardView,
      @NonNull CustomImageViewCinemaBGEdit ivBgImage, @NonNull ImageView ivEditBgIcon,
      @NonNull ImageView ivEditImgIcon, @NonNull LayoutTopBar3Binding layoutTopBar,
      @NonNull LinearLayout ratioSelectionLayout, @NonNull TextView tvBgColorText,
      @NonNull TextView tvEditBgImgText, @NonNull TextView tvTextTemplate1,
      @NonNull TextView tvTextTemplate2, @NonNull TextView tvTextTemplate3, @NonNull View view4) {
    this.rootView = rootView;
    this.backgroundEditMainConstraint = backgroundEditMainConstraint;
    this.bgColorDisplayView = bgColorDisplayView;
    this.btnColorChange = btnColorChange;
    this.btnImageChange = btnImageChange;
    this.colorAndBgFragment = colorAndBgFragment;
    this.editSelectionLayout = editSelectionLayout;
    this.frameLayout2 = frameLayout2;
    this.guideline11End = guideline11End;
    this.guideline11Start = guideline11Start;
    this.guideline169End = guideline169End;
    this.guideline169Start = guideline169Start;
    this.guideline34End = guideline34End;
    this.guideline34Start = guideline34Start;
    this.imageDisplaySection = imageDisplaySection;
    this.imageLayoutConstrain = imageLayoutConstrain;
    this.instaxCardView = instaxCardView;
    this.ivBgImage = ivBgImage;
    this.ivEditBgIcon = ivEditBgIcon;
    this.ivEditImgIcon = ivEditImgIcon;
    this.layoutTopBar = layoutTopBar;
    this.ratioSelectionLayout = ratioSelectionLayout;
    this.tvBgColorText = tvBgColorText;
    this.tvEditBgImgText = tvEditBgImgText;
    this.tvTextTemplate1 = tvTextTemplate1;
    this.tvTextTemplate2 = tvTextTemplate2;
    this.tvTextTemplate3 = tvTextTemplate3;
    this.view4 = view4;
  }

  /**
   * Returns the outermost view, the one to hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone
   * attaches it.
   */
  @NonNull
  public static ActivityEcBackgroundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityEcBackgroundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.activity_ec_background_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception can leave root already added to
    // parent.
    return bind(root);
  }

  /**
   * Fills every field from an existing root, which must be a ConstraintLayout; otherwise the cast
   * on the next line throws ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityEcBackgroundEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the error path below, with id still holding the id
    // that failed. Views after it are never looked up, so only the first missing one is named.
    // Example: if btn_color_change is absent, id equals R.id.btn_color_change when the break
    // fires, and the message names that resource.
    missingId: {
      // The root itself serves as the main constraint layout, so this field needs no lookup and no
      // null check.
      ConstraintLayout backgroundEditMainConstraint = (ConstraintLayout) rootView;

      id = R.id.bg_color_display_view;
      // Searches the subtrees of the root's children and returns the first match, so an id set
      // only on the root itself is not found, and with a duplicated id the earlier child wins.
      View bgColorDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorDisplayView == null) {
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

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline11End;
      Guideline guideline11End = ViewBindings.findChildViewById(rootView, id);
      if (guideline11End == null) {
        break missingId;
      }

      id = R.id.guideline11Start;
      Guideline guideline11Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline11Start == null) {
        break missingId;
      }

      id = R.id.guideline169End;
      Guideline guideline169End = ViewBindings.findChildViewById(rootView, id);
      if (guideline169End == null) {
        break missingId;
      }

      id = R.id.guideline169Start;
      Guideline guideline169Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline169Start == null) {
        break missingId;
      }

      id = R.id.guideline34End;
      Guideline guideline34End = ViewBindings.findChildViewById(rootView, id);
      if (guideline34End == null) {
        break missingId;
      }

      id = R.id.guideline34Start;
      Guideline guideline34Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline34Start == null) {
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
      CustomImageViewCinemaBGEdit ivBgImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutTopBar;
      // Fetched as a plain View, because only the nested binding knows the included layout's root
      // type.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so an absent include is reported here under
      // layoutTopBar's id.
      LayoutTopBar3Binding binding_layoutTopBar = LayoutTopBar3Binding.bind(layoutTopBar);

      id = R.id.ratioSelectionLayout;
      LinearLayout ratioSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioSelectionLayout == null) {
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

      id = R.id.tvTextTemplate1;
      TextView tvTextTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTemplate1 == null) {
        break missingId;
      }

      id = R.id.tvTextTemplate2;
      TextView tvTextTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTemplate2 == null) {
        break missingId;
      }

      id = R.id.tvTextTemplate3;
      TextView tvTextTemplate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTemplate3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and as backgroundEditMainConstraint, and passes
      // the nested top-bar binding in place of the raw include view.
      return new ActivityEcBackgroundEditBinding((ConstraintLayout) rootView,
          backgroundEditMainConstraint, bgColorDisplayView, btnColorChange, btnImageChange,
          colorAndBgFragment, editSelectionLayout, frameLayout2, guideline11End, guideline11Start,
          guideline169End, guideline169Start, guideline34End, guideline34Start, imageDisplaySection,
          imageLayoutConstrain, instaxCardView, ivBgImage, ivEditBgIcon, ivEditImgIcon,
          binding_layoutTopBar, ratioSelectionLayout, tvBgColorText, tvEditBgImgText,
          tvTextTemplate1, tvTextTemplate2, tvTextTemplate3, view4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller catching by type must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
