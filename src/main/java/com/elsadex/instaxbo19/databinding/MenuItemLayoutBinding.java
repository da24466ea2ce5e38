/*
 * Binds the menu row layout. It inflates menu_item_layout and finds the background image, three
 * guidelines around the icon and menu border, the icon, an arrow indicator and the title. Lookups
 * run in field order and stop at the first absent view, whose resource name goes into a
 * NullPointerException. Both inflate overloads end in bind, and getRoot returns the LinearLayout
 * root, which has no public field of its own.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Guideline guidelineIconLeft;

  @NonNull
  public final Guideline guidelineIconRight;

  @NonNull
  public final Guideline guidelineMenuBorderEnd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgArrowIndicator;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind after every view has been found, so each field is non-null.
   */
  private MenuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull Guideline guidelineIconLeft, @NonNull Guideline guidelineIconRight,
      @NonNull Guideline guidelineMenuBorderEnd, @NonNull ImageView icon,
      @NonNull ImageView imgArrowIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.guidelineIconLeft = guidelineIconLeft;
    this.guidelineIconRight = guidelineIconRight;
    this.guidelineMenuBorderEnd = guidelineMenuBorderEnd;
    this.icon = icon;
    this.imgArrowIndicator = imgArrowIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is detached and its root layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching happens below
    // through addView once inflation has finished.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips the constructor and lands on the error path with id still
    // naming the missing view. For example, if icon is absent after the background and three
    // guidelines were found, id is R.id.icon.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.guideline_icon_left;
      Guideline guidelineIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIconLeft == null) {
        break missingId;
      }

      id = R.id.guideline_icon_right;
      Guideline guidelineIconRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIconRight == null) {
        break missingId;
      }

      id = R.id.guideline_menu_border_end;
      Guideline guidelineMenuBorderEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMenuBorderEnd == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgArrowIndicator;
      ImageView imgArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the last check; only once it passes is the binding built.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MenuItemLayoutBinding((LinearLayout) rootView, backgroundImage, guidelineIconLeft,
          guidelineIconRight, guidelineMenuBorderEnd, icon, imgArrowIndicator, title);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
