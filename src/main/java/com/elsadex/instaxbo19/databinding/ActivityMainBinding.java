/*
 * Inflates the activity_main layout, or wraps a copy of it that is already inflated, and holds a
 * typed, non-null reference to each view the code needs from it. Both inflate overloads end in
 * bind. bind looks up each required child by resource ID in a fixed order and passes them all to
 * the private constructor, so an instance exists only when every view was found. The first ID that
 * cannot be found stops the search and is reported by name in a NullPointerException. The root
 * must be a ConstraintLayout, and it is exposed both through getRoot and as mainLayout.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.MenuItemLayout;

/**
 * Each public field is final and set once by the constructor, so a binding keeps pointing at the
 * views of the tree it was bound to; binding another tree needs a new instance from bind or
 * inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it is the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields such as this one are ConstraintLayout guidelines, views that draw nothing and
   * act as anchors for other views' constraints; their position can be changed in code through
   * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent.
   */
  @NonNull
  public final Guideline bottomGuideLineTitle;

  @NonNull
  public final ConstraintLayout btnDeviceInfoConnectedParent;

  @NonNull
  public final ConstraintLayout btnDeviceInfoUnConnected;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Guideline deviceElementsTopGuideLine;

  @NonNull
  public final Guideline guidelineDirectPrintLayoutBottom;

  @NonNull
  public final Guideline guidelineDirectPrintTextBottom;

  @NonNull
  public final Guideline guidelineLogoBottom;

  @NonNull
  public final Guideline guidelineLogoTop;

  @NonNull
  public final Guideline guidelineMenuBorderEnd;

  @NonNull
  public final Guideline guidelinePrintGalleryLayoutBottom;

  @NonNull
  public final Guideline guidelinePrintGalleryTextBottom;

  @NonNull
  public final Guideline guidelineRemoteShootingLayoutBottom;

  @NonNull
  public final Guideline guidelineRemoteShootingTextBottom;

  @NonNull
  public final Guideline guidelineSettingsLayoutBottom;

  @NonNull
  public final Guideline guidelineTabMenuButtonsBottom;

  @NonNull
  public final Guideline guidelineTabMenuButtonsTop;

  @NonNull
  public final ImageView imageViewBlueTooth;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imgBackgroundTabMenu;

  @NonNull
  public final ImageView imgBorderMainMenu;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline menuGuidelineStart;

  @NonNull
  public final ImageView notificationBtn;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final Guideline statusBarGuidelineBottom;

  @NonNull
  public final Guideline statusBarGuidelineLeft;

  @NonNull
  public final Guideline statusBarGuidelineRight;

  @NonNull
  public final Guideline statusBarGuidelineTop;

  @NonNull
  public final ConstraintLayout statusbarLayout;

  /**
   * Declared as MenuItemLayout, so the view found under tab_menu_1 must be that type or a
   * subclass; any other type makes the assignment in bind throw ClassCastException, and the same
   * holds for tabMenu2 and tabMenu3.
   */
  @NonNull
  public final MenuItemLayout tabMenu1;

  @NonNull
  public final MenuItemLayout tabMenu2;

  @NonNull
  public final MenuItemLayout tabMenu3;

  @NonNull
  public final ConstraintLayout tabMenuButtonsLayout;

  @NonNull
  public final Guideline topGuideLineTitle;

  @NonNull
  public final TextView txtConnectedDeviceName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Guideline txtTitleTopGuideLine;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View viewBtIconOffsetSpacer;

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and the result is attached nowhere; the caller places getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout parameters are created for
   * that container, and attachToRoot is always false. Attaching is done below with addView, so
   * bind always receives the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true fails on this call with NullPointerException; the
    // one-argument overload avoids that by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideLineTitle,
      @NonNull ConstraintLayout btnDeviceInfoConnectedParent,
      @NonNull ConstraintLayout btnDeviceInfoUnConnected, @NonNull FrameLayout contentContainer,
      @NonNull Guideline deviceElementsTopGuideLine,
      @NonNull Guideline guidelineDirectPrintLayoutBottom,
      @NonNull Guideline guidelineDirectPrintTextBottom, @NonNull Guideline guidelineLogoBottom,
      @NonNull Guideline guidelineLogoTop, @NonNull Guideline guidelineMenuBorderEnd,
      @NonNull Guideline guidelinePrintGalleryLayoutBottom,
      @NonNull Guideline guidelinePrintGalleryTextBottom,
      @NonNull Guideline guidelineRemoteShootingLayoutBottom,
      @NonNull Guideline guidelineRemoteShootingTextBottom,
      @NonNull Guideline guidelineSettingsLayoutBottom,
      @NonNull Guideline guidelineTabMenuButtonsBottom,
      @NonNull Guideline guidelineTabMenuButtonsTop, @NonNull ImageView imageViewBlueTooth,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imgBackgroundTabMenu,
      @NonNull ImageView imgBorderMainMenu, @NonNull ConstraintLayout mainLayout,
      @NonNull Guideline menuGuidelineStart, @NonNull ImageView notificationBtn,
      @NonNull ImageView settingsBtn, @NonNull Guideline statusBarGuidelineBottom,
      @NonNull Guideline statusBarGuidelineLeft, @NonNull Guideline statusBarGuidelineRight,
      @NonNull Guideline statusBarGuidelineTop, @NonNull ConstraintLayout statusbarLayout,
      @NonNull MenuItemLayout tabMenu1, @NonNull MenuItemLayout tabMenu2,
      @NonNull MenuItemLayout tabMenu3, @NonNull ConstraintLayout tabMenuButtonsLayout,
      @NonNull Guideline topGuideLineTitle, @NonNull TextView txtConnectedDeviceName,
      @NonNull TextView txtTitle, @NonNull Guideline txtTitleTopGuideLine,
      @NonNull View viewBtIconOffsetSpacer) {
    this.rootView = rootView;
    this.bottomGuideLineTitle = bottomGuideLineTitle;
    this.btnDeviceInfoConnectedParent = btnDeviceInfoConnectedParent;
    this.btnDeviceInfoUnConnected = btnDeviceInfoUnConnected;
    this.contentContainer = contentContainer;
    this.deviceElementsTopGuideLine = deviceElementsTopGuideLine;
    this.guidelineDirectPrintLayoutBottom = guidelineDirectPrintLayoutBottom;
    this.guidelineDirectPrintTextBottom = guidelineDirectPrintTextBottom;
    this.guidelineLogoBottom = guidelineLogoBottom;
    this.guidelineLogoTop = guidelineLogoTop;
    this.guidelineMenuBorderEnd = guidelineMenuBorderEnd;
    this.guidelinePrintGalleryLayoutBottom = guidelinePrintGalleryLayoutBottom;
    this.guidelinePrintGalleryTextBottom = guidelinePrintGalleryTextBottom;
    this.guidelineRemoteShootingLayoutBottom = guidelineRemoteShootingLayoutBottom;
    this.guidelineRemoteShootingTextBottom = guidelineRemoteShootingTextBottom;
    this.guidelineSettingsLayoutBottom = guidelineSettingsLayoutBottom;
    this.guidelineTabMenuButtonsBottom = guidelineTabMenuButtonsBottom;
    this.guidelineTabMenuButtonsTop = guidelineTabMenuButtonsTop;
    this.imageViewBlueTooth = imageViewBlueTooth;
    this.imageViewLogo = imageViewLogo;
    this.imgBackgroundTabMenu = imgBackgroundTabMenu;
    this.imgBorderMainMenu = imgBorderMainMenu;
    this.mainLayout = mainLayout;
    this.menuGuidelineStart = menuGuidelineStart;
    this.notificationBtn = notificationBtn;
    this.settingsBtn = settingsBtn;
    this.statusBarGuidelineBottom = statusBarGuidelineBottom;
    this.statusBarGuidelineLeft = statusBarGuidelineLeft;
    this.statusBarGuidelineRight = statusBarGuidelineRight;
    this.statusBarGuidelineTop = statusBarGuidelineTop;
    this.statusbarLayout = statusbarLayout;
    this.tabMenu1 = tabMenu1;
    this.tabMenu2 = tabMenu2;
    this.tabMenu3 = tabMenu3;
    this.tabMenuButtonsLayout = tabMenuButtonsLayout;
    this.topGuideLineTitle = topGuideLineTitle;
    this.txtConnectedDeviceName = txtConnectedDeviceName;
    this.txtTitle = txtTitle;
    this.txtTitleTopGuideLine = txtTitleTopGuideLine;
    this.viewBtIconOffsetSpacer = viewBtIconOffsetSpacer;
  }

  /**
   * Works on a tree inflated elsewhere as well as on the one from inflate. Each required ID is
   * tried in a fixed order, and a null result breaks out of the labelled block, skipping the
   * constructor call and falling through to the error at the end. For example, if the layout lacks
   * content_container, the first three lookups succeed, id is left at R.id.content_container, and
   * that name is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.bottom_guide_line_title;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup; in that case this first lookup already breaks out.
      Guideline bottomGuideLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLineTitle == null) {
        break missingId;
      }

      id = R.id.btn_device_info_connected_parent;
      ConstraintLayout btnDeviceInfoConnectedParent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfoConnectedParent == null) {
        break missingId;
      }

      id = R.id.btn_device_info_unConnected;
      ConstraintLayout btnDeviceInfoUnConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfoUnConnected == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.device_elements_top_guide_line;
      Guideline deviceElementsTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceElementsTopGuideLine == null) {
        break missingId;
      }

      id = R.id.guideline_direct_print_layout_bottom;
      Guideline guidelineDirectPrintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDirectPrintLayoutBottom == null) {
        break missingId;
      }

      id = R.id.guideline_direct_print_text_bottom;
      Guideline guidelineDirectPrintTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDirectPrintTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_logo_bottom;
      Guideline guidelineLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoBottom == null) {
        break missingId;
      }

      id = R.id.guideline_logo_top;
      Guideline guidelineLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoTop == null) {
        break missingId;
      }

      id = R.id.guideline_menu_border_end;
      Guideline guidelineMenuBorderEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMenuBorderEnd == null) {
        break missingId;
      }

      id = R.id.guideline_print_gallery_layout_bottom;
      Guideline guidelinePrintGalleryLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrintGalleryLayoutBottom == null) {
        break missingId;
      }

      id = R.id.guideline_print_gallery_text_bottom;
      Guideline guidelinePrintGalleryTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrintGalleryTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_remote_shooting_layout_bottom;
      Guideline guidelineRemoteShootingLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRemoteShootingLayoutBottom == null) {
        break missingId;
      }

      id = R.id.guideline_remote_shooting_text_bottom;
      Guideline guidelineRemoteShootingTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRemoteShootingTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_settings_layout_bottom;
      Guideline guidelineSettingsLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSettingsLayoutBottom == null) {
        break missingId;
      }

      id = R.id.guideline_tab_menu_buttons_bottom;
      Guideline guidelineTabMenuButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabMenuButtonsBottom == null) {
        break missingId;
      }

      id = R.id.guideline_tab_menu_buttons_top;
      Guideline guidelineTabMenuButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabMenuButtonsTop == null) {
        break missingId;
      }

      id = R.id.image_view_bluetooth;
      ImageView imageViewBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueTooth == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.img_background_tab_menu;
      ImageView imgBackgroundTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundTabMenu == null) {
        break missingId;
      }

      id = R.id.img_border_main_menu;
      ImageView imgBorderMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBorderMainMenu == null) {
        break missingId;
      }

      // The root is taken as mainLayout directly because the lookups only search below it; a root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.menu_guideline_start;
      Guideline menuGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (menuGuidelineStart == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      ImageView notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.status_bar_guideline_bottom;
      Guideline statusBarGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.status_bar_guideline_left;
      Guideline statusBarGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.status_bar_guideline_right;
      Guideline statusBarGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGuidelineRight == null) {
        break missingId;
      }

      id = R.id.status_bar_guideline_top;
      Guideline statusBarGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGuidelineTop == null) {
        break missingId;
      }

      id = R.id.statusbar_layout;
      ConstraintLayout statusbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusbarLayout == null) {
        break missingId;
      }

      id = R.id.tab_menu_1;
      MenuItemLayout tabMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu1 == null) {
        break missingId;
      }

      id = R.id.tab_menu_2;
      MenuItemLayout tabMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu2 == null) {
        break missingId;
      }

      id = R.id.tab_menu_3;
      MenuItemLayout tabMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu3 == null) {
        break missingId;
      }

      id = R.id.tab_menu_buttons_layout;
      ConstraintLayout tabMenuButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuButtonsLayout == null) {
        break missingId;
      }

      id = R.id.top_guide_line_title;
      Guideline topGuideLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLineTitle == null) {
        break missingId;
      }

      id = R.id.txt_connected_device_name;
      TextView txtConnectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectedDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_top_guide_line;
      Guideline txtTitleTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTopGuideLine == null) {
        break missingId;
      }

      id = R.id.view_bt_icon_offset_spacer;
      View viewBtIconOffsetSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewBtIconOffsetSpacer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the views are passed in the constructor's
      // parameter order, with the cast root and mainLayout being the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomGuideLineTitle,
          btnDeviceInfoConnectedParent, btnDeviceInfoUnConnected, contentContainer,
          deviceElementsTopGuideLine, guidelineDirectPrintLayoutBottom,
          guidelineDirectPrintTextBottom, guidelineLogoBottom, guidelineLogoTop,
          guidelineMenuBorderEnd, guidelinePrintGalleryLayoutBottom,
          guidelinePrintGalleryTextBottom, guidelineRemoteShootingLayoutBottom,
          guidelineRemoteShootingTextBottom, guidelineSettingsLayoutBottom,
          guidelineTabMenuButtonsBottom, guidelineTabMenuButtonsTop, imageViewBlueTooth,
          imageViewLogo, imgBackgroundTabMenu, imgBorderMainMenu, mainLayout, menuGuidelineStart,
          notificationBtn, settingsBtn, statusBarGuidelineBottom, statusBarGuidelineLeft,
          statusBarGuidelineRight, statusBarGuidelineTop, statusbarLayout, tabMenu1, tabMenu2,
          tabMenu3, tabMenuButtonsLayout, topGuideLineTitle, txtConnectedDeviceName, txtTitle,
          txtTitleTopGuideLine, viewBtIconOffsetSpacer);
    }
    // Turns the failed numeric ID into its full resource name, in package:type/entry form, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never get an instance when any
    // required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
