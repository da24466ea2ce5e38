/*
 * Looks up the views of activity_bt_connection_help by id and holds them as final fields, using
 * the plain view binding API with no data binding or rebind state. inflate creates the layout and
 * then calls bind. bind finds each of twenty children in turn and constructs the object only when
 * every one is found; otherwise it throws with the resource name of the first missing id. getRoot
 * returns the root view that bind was given, as a ConstraintLayout.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * Final, and the constructor is private, so instances come only from bind.
 */
public final class ActivityBtConnectionHelpBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so that getRoot can return the root with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnHelp;

  @NonNull
  public final Guideline buttonBottomGuide;

  @NonNull
  public final Guideline buttonTopGuide;

  @NonNull
  public final ImageView checkMark1;

  @NonNull
  public final ImageView checkMark2;

  @NonNull
  public final ImageView checkMark3;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView helperDialogTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final Guideline innerEndGuide;

  @NonNull
  public final Guideline innerStartGuide;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuideLine;

  private ActivityBtConnectionHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnHelp, @NonNull Guideline buttonBottomGuide,
      @NonNull Guideline buttonTopGuide, @NonNull ImageView checkMark1,
      @NonNull ImageView checkMark2, @NonNull ImageView checkMark3, @NonNull Guideline endGuide,
      @NonNull TextView helperDialogTitle, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout infoView, @NonNull Guideline innerEndGuide,
      @NonNull Guideline innerStartGuide, @NonNull ImageView linkIcon,
      @NonNull TextView linkText, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView point1, @NonNull TextView point2, @NonNull TextView point3,
      @NonNull Guideline startGuide, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.buttonBottomGuide = buttonBottomGuide;
    this.buttonTopGuide = buttonTopGuide;
    this.checkMark1 = checkMark1;
    this.checkMark2 = checkMark2;
    this.checkMark3 = checkMark3;
    this.endGuide = endGuide;
    this.helperDialogTitle = helperDialogTitle;
    this.imgClose = imgClose;
    this.infoView = infoView;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.linkIcon = linkIcon;
    this.linkText = linkText;
    this.parentLayout = parentLayout;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.startGuide = startGuide;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtConnectionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtConnectionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the layout
    // root rather than the parent; passing the parent still lets the root's layout params be built
    // from it.
    View root = inflater.inflate(R.layout.activity_bt_connection_help, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so its lookups see the fully inflated tree in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityBtConnectionHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btn_help;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
      // an id set on the root view would not be found.
      ConstraintLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      // Guidelines are views as well, so a layout without one of them fails bind just like a
      // missing visible view.
      id = R.id.button_bottom_guide;
      Guideline buttonBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomGuide == null) {
        break missingId;
      }

      id = R.id.button_top_guide;
      Guideline buttonTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopGuide == null) {
        break missingId;
      }

      id = R.id.check_mark_1;
      ImageView checkMark1 = ViewBindings.findChildViewById(rootView, id);
      if (checkMark1 == null) {
        break missingId;
      }

      id = R.id.check_mark_2;
      ImageView checkMark2 = ViewBindings.findChildViewById(rootView, id);
      if (checkMark2 == null) {
        break missingId;
      }

      id = R.id.check_mark_3;
      ImageView checkMark3 = ViewBindings.findChildViewById(rootView, id);
      if (checkMark3 == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.helper_dialog_title;
      TextView helperDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (helperDialogTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.info_view;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.inner_end_guide;
      Guideline innerEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerEndGuide == null) {
        break missingId;
      }

      id = R.id.inner_start_guide;
      Guideline innerStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerStartGuide == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // parentLayout is a child found by id and is separate from the root view kept in rootView.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.point_1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point_2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point_3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBtConnectionHelpBinding((ConstraintLayout) rootView, btnHelp,
          buttonBottomGuide, buttonTopGuide, checkMark1, checkMark2, checkMark3, endGuide,
          helperDialogTitle, imgClose, infoView, innerEndGuide, innerStartGuide, linkIcon, linkText,
          parentLayout, point1, point2, point3, startGuide, topGuideLine);
    }
    // getResourceName gives the full package:type/entry name of the failed id; for example, if
    // only point_2 is missing, id is R.id.point_2 and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of constructing with a null view keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
