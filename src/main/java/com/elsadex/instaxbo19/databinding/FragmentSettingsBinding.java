/*
 * Holds typed references to the views of the settings layout, whose root is a ScrollView. inflate
 * builds the view tree from R.layout.fragment_settings and passes it to bind. bind looks up
 * fourteen required children by id in a fixed order, and only if every one is found does it hand
 * them to the private constructor. If any lookup fails, bind stops at that id and throws an
 * exception carrying the id's resource name, so a binding that is returned never has a null field.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as ScrollView, which is why bind casts
   * the passed view to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn3DLutSettings;

  @NonNull
  public final Button btnAnalyticsSettings;

  @NonNull
  public final Button btnCameraLogSettings;

  @NonNull
  public final Button btnChangeRegion;

  @NonNull
  public final Button btnCheckFirmwareUpdate;

  @NonNull
  public final Button btnDeviceSwitch;

  @NonNull
  public final Button btnExportDeviceLog;

  @NonNull
  public final Button btnShowCameraLog;

  @NonNull
  public final Button faqButton;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references at once; bind requires it like the buttons.
   */
  @NonNull
  public final Group groupCameraLog;

  @NonNull
  public final Button licenceButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button usermanualButton;

  @NonNull
  public final TextView versionNumber;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so each argument is non-null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btn3DLutSettings,
      @NonNull Button btnAnalyticsSettings, @NonNull Button btnCameraLogSettings,
      @NonNull Button btnChangeRegion, @NonNull Button btnCheckFirmwareUpdate,
      @NonNull Button btnDeviceSwitch, @NonNull Button btnExportDeviceLog,
      @NonNull Button btnShowCameraLog, @NonNull Button faqButton,
      @NonNull Group groupCameraLog, @NonNull Button licenceButton,
      @NonNull Button privacyPolicyButton, @NonNull Button usermanualButton,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.btn3DLutSettings = btn3DLutSettings;
    this.btnAnalyticsSettings = btnAnalyticsSettings;
    this.btnCameraLogSettings = btnCameraLogSettings;
    this.btnChangeRegion = btnChangeRegion;
    this.btnCheckFirmwareUpdate = btnCheckFirmwareUpdate;
    this.btnDeviceSwitch = btnDeviceSwitch;
    this.btnExportDeviceLog = btnExportDeviceLog;
    this.btnShowCameraLog = btnShowCameraLog;
    this.faqButton = faqButton;
    this.groupCameraLog = groupCameraLog;
    this.licenceButton = licenceButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.usermanualButton = usermanualButton;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its LayoutParams apply while inflate returns
    // the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names exactly the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below instead of
    // repeating the throw fourteen times.
    missingId: {
      id = R.id.btn_3d_lut_settings;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      Button btn3DLutSettings = ViewBindings.findChildViewById(rootView, id);
      if (btn3DLutSettings == null) {
        break missingId;
      }

      id = R.id.btn_analytics_settings;
      Button btnAnalyticsSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyticsSettings == null) {
        break missingId;
      }

      id = R.id.btn_camera_log_settings;
      Button btnCameraLogSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraLogSettings == null) {
        break missingId;
      }

      id = R.id.btn_change_region;
      Button btnChangeRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRegion == null) {
        break missingId;
      }

      id = R.id.btn_check_firmware_update;
      Button btnCheckFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.btn_device_switch;
      Button btnDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.btn_export_device_log;
      Button btnExportDeviceLog = ViewBindings.findChildViewById(rootView, id);
      if (btnExportDeviceLog == null) {
        break missingId;
      }

      id = R.id.btn_show_camera_log;
      Button btnShowCameraLog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCameraLog == null) {
        break missingId;
      }

      id = R.id.faq_button;
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.group_camera_log;
      // The result is assigned to Group, so a view of another class under this id would fail at
      // this assignment with a ClassCastException.
      Group groupCameraLog = ViewBindings.findChildViewById(rootView, id);
      if (groupCameraLog == null) {
        break missingId;
      }

      id = R.id.licence_button;
      Button licenceButton = ViewBindings.findChildViewById(rootView, id);
      if (licenceButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.usermanual_button;
      Button usermanualButton = ViewBindings.findChildViewById(rootView, id);
      if (usermanualButton == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast requires the layout root to be a
      // ScrollView.
      return new FragmentSettingsBinding((ScrollView) rootView, btn3DLutSettings,
          btnAnalyticsSettings, btnCameraLogSettings, btnChangeRegion, btnCheckFirmwareUpdate,
          btnDeviceSwitch, btnExportDeviceLog, btnShowCameraLog, faqButton, groupCameraLog,
          licenceButton, privacyPolicyButton, usermanualButton, versionNumber);
    }
    // getResourceName returns the full package:type/entry form, so a missing first view gives a
    // name ending in id/btn_3d_lut_settings.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails here when bind runs, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
