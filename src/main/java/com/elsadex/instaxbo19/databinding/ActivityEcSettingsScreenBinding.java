/*
 * Holds typed references to the views of a settings screen so callers reach each one through a
 * field instead of looking it up by id. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding, then stores each view argument in its matching final
 * field. Instances come only from the static bind and inflate overloads. Each overload funnels
 * into the library's bind or inflateInternal with the same integer layout id and casts the result
 * to this type. Overloads without a component argument supply DataBindingUtil's default component,
 * while the overloads that take a component are marked deprecated.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

/**
 * Abstract, so callers never construct it directly. The casts in bind and inflate rely on the
 * library handing back an instance of a concrete subclass made for this layout id.
 */
public abstract class ActivityEcSettingsScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LUTMenu;

  @NonNull
  public final LinearLayout appModeSwitch;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final LinearLayout autoTransferLayout;

  @NonNull
  public final TextView batteryPercentageText;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final LinearLayout btnExportBTDeviceLog;

  @NonNull
  public final LinearLayout btnExportWifiDeviceLog;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final TextView cameraUpgradeSubtitle;

  @NonNull
  public final TextView cameraUpgradeTitle;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final TextView changePasswordTittle;

  /**
   * MaterialDivider views only draw separator lines. The numbered names are used as they stand and
   * carry no ordering meaning of their own.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider10;

  @NonNull
  public final MaterialDivider divider11;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final MaterialDivider divider6;

  @NonNull
  public final MaterialDivider divider7;

  @NonNull
  public final MaterialDivider divider8;

  @NonNull
  public final MaterialDivider divider9;

  @NonNull
  public final MaterialDivider dividerChangePassword;

  @NonNull
  public final LinearLayout faqMenu;

  @NonNull
  public final TextView filmCountText;

  @NonNull
  public final LinearLayout howToUseMenu;

  @NonNull
  public final ImageView iconCameraUpgrade;

  @NonNull
  public final ImageView iconChangePassword;

  @NonNull
  public final ImageView iconDataBackup;

  @NonNull
  public final ImageView iconDeviceSwitching;

  @NonNull
  public final ImageView iconFaqTitle;

  @NonNull
  public final ImageView iconHowToUseTitle;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconOssTitle;

  @NonNull
  public final ImageView iconPrintDownloadSettings;

  @NonNull
  public final ImageView iconPrintQuality;

  @NonNull
  public final ImageView iconPrivacyPolicyTitle;

  @NonNull
  public final ImageView iconTermsOfUseTitle;

  @NonNull
  public final ImageView iconUsageArea;

  @NonNull
  public final LinearLayout layoutSet2;

  @NonNull
  public final LinearLayout layoutSet3;

  /**
   * This field holds a nested binding object rather than a View, so reach the top bar's views
   * through the fields of LayoutTopBarBinding itself.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llDeviceUpgrade;

  @NonNull
  public final LinearLayout llDeviceUpgrademenu;

  @NonNull
  public final LinearLayout llTermsOfUse;

  /**
   * This is the only field typed as ConstraintLayout, which is the container type the Guideline
   * fields below belong to.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menuBatteryIcon;

  @NonNull
  public final ImageView menuFilmIcon;

  @NonNull
  public final TextView menuTitleDataBackup;

  @NonNull
  public final TextView menuTitleDeviceSwitching;

  @NonNull
  public final TextView menuTitleFaqTitle;

  @NonNull
  public final TextView menuTitleHowToUseTitle;

  @NonNull
  public final TextView menuTitleNotification;

  @NonNull
  public final TextView menuTitleOssTitle;

  @NonNull
  public final TextView menuTitlePrintDownloadSettings;

  @NonNull
  public final TextView menuTitleTermsOfUseTitle;

  @NonNull
  public final ImageView notificationBadge;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout ossMenu;

  @NonNull
  public final LinearLayout printDownloadSettings;

  @NonNull
  public final TextView printQualitySubtitle;

  @NonNull
  public final TextView printQualityTitle;

  @NonNull
  public final LinearLayout privacyPolicyMenu;

  @NonNull
  public final LinearLayout restoreData;

  /**
   * SwitchCompat is the only checkable control among these fields. Read or change its state
   * through isChecked and setChecked rather than through the surrounding autoTransferLayout.
   */
  @NonNull
  public final SwitchCompat switchAutoTransfer;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView textExportBTDeviceLog;

  @NonNull
  public final TextView textExportWifiDeviceLog;

  @NonNull
  public final TextView usageAreaPrivacyPolicy;

  @NonNull
  public final TextView usageAreaPrivacyPolicySubtext;

  @NonNull
  public final LinearLayout usageAreaSettingsMenu;

  @NonNull
  public final TextView usageAreaSubtitle;

  @NonNull
  public final TextView usageAreaTitle;

  /**
   * Guideline is an invisible ConstraintLayout helper that positions other views and draws nothing
   * itself. There are two of them, verticalGuideLine1 and verticalGuideLine2.
   */
  @NonNull
  public final Guideline verticalGuideLine1;

  @NonNull
  public final Guideline verticalGuideLine2;

  /**
   * Arguments arrive in plain string order of the field names, with uppercase before lowercase.
   * For example, divider10 and divider11 come before divider2 because the names are compared
   * character by character and '1' sorts before '2'. Swapping two arguments of the same type, such
   * as two TextViews, still compiles but binds the wrong views, so keep the call sites in step.
   */
  public ActivityEcSettingsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LUTMenu, LinearLayout appModeSwitch,
      TextView appVersionName, LinearLayout autoTransferLayout, TextView batteryPercentageText,
      ImageView bottomShadow, LinearLayout btnExportBTDeviceLog,
      LinearLayout btnExportWifiDeviceLog, TextView cameraName, TextView cameraUpgradeSubtitle,
      TextView cameraUpgradeTitle, LinearLayout changePassword, TextView changePasswordTittle,
      MaterialDivider divider, MaterialDivider divider10, MaterialDivider divider11,
      MaterialDivider divider2, MaterialDivider divider3, MaterialDivider divider4,
      MaterialDivider divider6, MaterialDivider divider7, MaterialDivider divider8,
      MaterialDivider divider9, MaterialDivider dividerChangePassword, LinearLayout faqMenu,
      TextView filmCountText, LinearLayout howToUseMenu, ImageView iconCameraUpgrade,
      ImageView iconChangePassword, ImageView iconDataBackup, ImageView iconDeviceSwitching,
      ImageView iconFaqTitle, ImageView iconHowToUseTitle, ImageView iconNotification,
      ImageView iconOssTitle, ImageView iconPrintDownloadSettings, ImageView iconPrintQuality,
      ImageView iconPrivacyPolicyTitle, ImageView iconTermsOfUseTitle, ImageView iconUsageArea,
      LinearLayout layoutSet2, LinearLayout layoutSet3, LayoutTopBarBinding layoutTopBar,
      LinearLayout linearLayout1, LinearLayout linearLayout8, LinearLayout llDeviceUpgrade,
      LinearLayout llDeviceUpgrademenu, LinearLayout llTermsOfUse, ConstraintLayout main,
      ImageView menuBatteryIcon, ImageView menuFilmIcon, TextView menuTitleDataBackup,
      TextView menuTitleDeviceSwitching, TextView menuTitleFaqTitle,
      TextView menuTitleHowToUseTitle, TextView menuTitleNotification, TextView menuTitleOssTitle,
      TextView menuTitlePrintDownloadSettings, TextView menuTitleTermsOfUseTitle,
      ImageView notificationBadge, LinearLayout notificationLayout, LinearLayout ossMenu,
      LinearLayout printDownloadSettings, TextView printQualitySubtitle,
      TextView printQualityTitle, LinearLayout privacyPolicyMenu, LinearLayout restoreData,
      SwitchCompat switchAutoTransfer, TextView switchTitle, TextView textExportBTDeviceLog,
      TextView textExportWifiDeviceLog, TextView usageAreaPrivacyPolicy,
      TextView usageAreaPrivacyPolicySubtext, LinearLayout usageAreaSettingsMenu,
      TextView usageAreaSubtitle, TextView usageAreaTitle, Guideline verticalGuideLine1,
      Guideline verticalGuideLine2) {
    // Java requires the super call first. ViewDataBinding keeps the root view, which getRoot later
    // returns, along with the component and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into its field. Nothing here inflates or searches for views,
    // so every reference comes entirely from the caller.
    this.LUTMenu = LUTMenu;
    this.appModeSwitch = appModeSwitch;
    this.appVersionName = appVersionName;
    this.autoTransferLayout = autoTransferLayout;
    this.batteryPercentageText = batteryPercentageText;
    this.bottomShadow = bottomShadow;
    this.btnExportBTDeviceLog = btnExportBTDeviceLog;
    this.btnExportWifiDeviceLog = btnExportWifiDeviceLog;
    this.cameraName = cameraName;
    this.cameraUpgradeSubtitle = cameraUpgradeSubtitle;
    this.cameraUpgradeTitle = cameraUpgradeTitle;
    this.changePassword = changePassword;
    this.changePasswordTittle = changePasswordTittle;
    this.divider = divider;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.dividerChangePassword = dividerChangePassword;
    this.faqMenu = faqMenu;
    this.filmCountText = filmCountText;
    this.howToUseMenu = howToUseMenu;
    this.iconCameraUpgrade = iconCameraUpgrade;
    this.iconChangePassword = iconChangePassword;
    this.iconDataBackup = iconDataBackup;
    this.iconDeviceSwitching = iconDeviceSwitching;
    this.iconFaqTitle = iconFaqTitle;
    this.iconHowToUseTitle = iconHowToUseTitle;
    this.iconNotification = iconNotification;
    this.iconOssTitle = iconOssTitle;
    this.iconPrintDownloadSettings = iconPrintDownloadSettings;
    this.iconPrintQuality = iconPrintQuality;
    this.iconPrivacyPolicyTitle = iconPrivacyPolicyTitle;
    this.iconTermsOfUseTitle = iconTermsOfUseTitle;
    this.iconUsageArea = iconUsageArea;
    this.layoutSet2 = layoutSet2;
    this.layoutSet3 = layoutSet3;
    // The nested binding is stored as an object here, so its own views are already bound when this
    // constructor runs.
    this.layoutTopBar = layoutTopBar;
    this.linearLayout1 = linearLayout1;
    this.linearLayout8 = linearLayout8;
    this.llDeviceUpgrade = llDeviceUpgrade;
    this.llDeviceUpgrademenu = llDeviceUpgrademenu;
    this.llTermsOfUse = llTermsOfUse;
    this.main = main;
    this.menuBatteryIcon = menuBatteryIcon;
    this.menuFilmIcon = menuFilmIcon;
    this.menuTitleDataBackup = menuTitleDataBackup;
    this.menuTitleDeviceSwitching = menuTitleDeviceSwitching;
    this.menuTitleFaqTitle = menuTitleFaqTitle;
    this.menuTitleHowToUseTitle = menuTitleHowToUseTitle;
    this.menuTitleNotification = menuTitleNotification;
    this.menuTitleOssTitle = menuTitleOssTitle;
    this.menuTitlePrintDownloadSettings = menuTitlePrintDownloadSettings;
    this.menuTitleTermsOfUseTitle = menuTitleTermsOfUseTitle;
    this.notificationBadge = notificationBadge;
    this.notificationLayout = notificationLayout;
    this.ossMenu = ossMenu;
    this.printDownloadSettings = printDownloadSettings;
    this.printQualitySubtitle = printQualitySubtitle;
    this.printQualityTitle = printQualityTitle;
    this.privacyPolicyMenu = privacyPolicyMenu;
    this.restoreData = restoreData;
    this.switchAutoTransfer = switchAutoTransfer;
    this.switchTitle = switchTitle;
    this.textExportBTDeviceLog = textExportBTDeviceLog;
    this.textExportWifiDeviceLog = textExportWifiDeviceLog;
    this.usageAreaPrivacyPolicy = usageAreaPrivacyPolicy;
    this.usageAreaPrivacyPolicySubtext = usageAreaPrivacyPolicySubtext;
    this.usageAreaSettingsMenu = usageAreaSettingsMenu;
    this.usageAreaSubtitle = usageAreaSubtitle;
    this.usageAreaTitle = usageAreaTitle;
    this.verticalGuideLine1 = verticalGuideLine1;
    this.verticalGuideLine2 = verticalGuideLine2;
  }

  /**
   * Use this overload to attach to a view that is already inflated, not to create a new one. It is
   * identical to calling the two-argument form with DataBindingUtil.getDefaultComponent().
   */
  public static ActivityEcSettingsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcSettingsScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component, the view and the layout id to ViewDataBinding.bind and narrows the
    // result. The same integer appears in both inflate paths, so all three must change together.
    return (ActivityEcSettingsScreenBinding)bind(component, view, 2131623986);
  }

  /**
   * attachToRoot follows LayoutInflater rules. When it is true, the new hierarchy is added to
   * root. When it is false, root only supplies layout parameters, and root may be null.
   */
  @NonNull
  public static ActivityEcSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEcSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which inflates with a null parent and
    // attachToRoot false. The resulting root is therefore not added to any container, and the
    // caller has to place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout identified by this id and wraps it in a binding. The
    // cast depends on that id matching the one used in bind.
    return (ActivityEcSettingsScreenBinding)inflateInternal(inflater, 2131623986, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEcSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false. The root view
    // gets no layout parameters from a parent until it is attached somewhere.
    return (ActivityEcSettingsScreenBinding)inflateInternal(inflater, 2131623986, null, false, component);
  }
}
