/*
 * Gives typed access to the views of the activity_ecbluetooth_settings layout: buttons, the device
 * RecyclerView, the searching and no-device panels, and the help and title texts. Instances come
 * either from inflate, which builds the layout detached and then calls bind, or from bind on an
 * existing tree. bind finds seventeen child views by id and takes the root itself as parentView,
 * and it builds the object only after all of them are found. A missing view stops the process with
 * a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcbluetoothSettingsBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; parentView holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnSearchFor;

  @NonNull
  public final ConstraintLayout clNoDeviceFound;

  @NonNull
  public final ConstraintLayout clTurnOnBluetooth;

  @NonNull
  public final ConstraintLayout connectedDeviceLayout;

  @NonNull
  public final ConstraintLayout helpBlock;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout imgHelp;

  /**
   * Not looked up by id: bind assigns it the root view, so it and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView rvAvailableDevices;

  @NonNull
  public final ImageView searchingIndicator;

  @NonNull
  public final TextView textBluetoothSettingsHelp;

  @NonNull
  public final TextView textBluetoothSettingsTitleText;

  @NonNull
  public final TextView textCameraListHeading;

  @NonNull
  public final TextView textNoDeviceFound;

  @NonNull
  public final TextView txtBtSettingsTurnOnPrompt;

  @NonNull
  public final TextView txtConnectedDevice;

  @NonNull
  public final ConstraintLayout walkThroughContentViewPager;

  /**
   * Private; bind calls it only once every lookup has succeeded, and it copies each argument into
   * its field without checks.
   */
  private ActivityEcbluetoothSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnSearchFor,
      @NonNull ConstraintLayout clNoDeviceFound, @NonNull ConstraintLayout clTurnOnBluetooth,
      @NonNull ConstraintLayout connectedDeviceLayout, @NonNull ConstraintLayout helpBlock,
      @NonNull ImageView imgCamera, @NonNull LinearLayout imgHelp,
      @NonNull ConstraintLayout parentView, @NonNull RecyclerView rvAvailableDevices,
      @NonNull ImageView searchingIndicator, @NonNull TextView textBluetoothSettingsHelp,
      @NonNull TextView textBluetoothSettingsTitleText, @NonNull TextView textCameraListHeading,
      @NonNull TextView textNoDeviceFound, @NonNull TextView txtBtSettingsTurnOnPrompt,
      @NonNull TextView txtConnectedDevice,
      @NonNull ConstraintLayout walkThroughContentViewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSearchFor = btnSearchFor;
    this.clNoDeviceFound = clNoDeviceFound;
    this.clTurnOnBluetooth = clTurnOnBluetooth;
    this.connectedDeviceLayout = connectedDeviceLayout;
    this.helpBlock = helpBlock;
    this.imgCamera = imgCamera;
    this.imgHelp = imgHelp;
    this.parentView = parentView;
    this.rvAvailableDevices = rvAvailableDevices;
    this.searchingIndicator = searchingIndicator;
    this.textBluetoothSettingsHelp = textBluetoothSettingsHelp;
    this.textBluetoothSettingsTitleText = textBluetoothSettingsTitleText;
    this.textCameraListHeading = textCameraListHeading;
    this.textNoDeviceFound = textNoDeviceFound;
    this.txtBtSettingsTurnOnPrompt = txtBtSettingsTurnOnPrompt;
    this.txtConnectedDevice = txtConnectedDevice;
    this.walkThroughContentViewPager = walkThroughContentViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcbluetoothSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then calls parent.addView
   * itself; so parent must not be null when attachToParent is true, and the returned binding's
   * root is the inflated layout, not the parent.
   */
  @NonNull
  public static ActivityEcbluetoothSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecbluetooth_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses a labeled block as a single exit for all failures: each lookup first stores its id, and a
   * null result breaks out, leaving id pointing at the view that was missing.
   */
  @NonNull
  public static ActivityEcbluetoothSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than returning null.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSearchFor;
      AppCompatButton btnSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFor == null) {
        break missingId;
      }

      id = R.id.clNoDeviceFound;
      ConstraintLayout clNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.clTurnOnBluetooth;
      ConstraintLayout clTurnOnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clTurnOnBluetooth == null) {
        break missingId;
      }

      id = R.id.connected_device_layout;
      ConstraintLayout connectedDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceLayout == null) {
        break missingId;
      }

      id = R.id.help_block;
      ConstraintLayout helpBlock = ViewBindings.findChildViewById(rootView, id);
      if (helpBlock == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      LinearLayout imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      // Taken from the root directly, so this step never breaks out of the block; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rvAvailableDevices;
      RecyclerView rvAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableDevices == null) {
        break missingId;
      }

      id = R.id.searching_indicator;
      ImageView searchingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchingIndicator == null) {
        break missingId;
      }

      id = R.id.text_bluetooth_settings_help;
      TextView textBluetoothSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textBluetoothSettingsHelp == null) {
        break missingId;
      }

      id = R.id.text_bluetooth_settings_title_text;
      TextView textBluetoothSettingsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (textBluetoothSettingsTitleText == null) {
        break missingId;
      }

      id = R.id.text_camera_list_heading;
      TextView textCameraListHeading = ViewBindings.findChildViewById(rootView, id);
      if (textCameraListHeading == null) {
        break missingId;
      }

      id = R.id.text_no_device_found;
      TextView textNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.txtBtSettingsTurnOnPrompt;
      TextView txtBtSettingsTurnOnPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtBtSettingsTurnOnPrompt == null) {
        break missingId;
      }

      id = R.id.txtConnectedDevice;
      TextView txtConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectedDevice == null) {
        break missingId;
      }

      id = R.id.walkThrough_content_ViewPager;
      ConstraintLayout walkThroughContentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (walkThroughContentViewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; rootView and parentView are passed
      // as the same object.
      return new ActivityEcbluetoothSettingsBinding((ConstraintLayout) rootView, btnClose,
          btnSearchFor, clNoDeviceFound, clTurnOnBluetooth, connectedDeviceLayout, helpBlock,
          imgCamera, imgHelp, parentView, rvAvailableDevices, searchingIndicator,
          textBluetoothSettingsHelp, textBluetoothSettingsTitleText, textCameraListHeading,
          textNoDeviceFound, txtBtSettingsTurnOnPrompt, txtConnectedDevice,
          walkThroughContentViewPager);
    }
    // For example, if only searching_indicator is absent, id still equals R.id.searching_indicator
    // here and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
