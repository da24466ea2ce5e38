/*
 * Binds the device settings layout to typed fields: buttons, image views, text views, a recycler
 * view, a nested constraint layout and six Guideline objects. The inflate overloads inflate the
 * layout and route the root through bind, which resolves eighteen child views one by one and
 * throws on the first id it cannot find. A successful bind builds the binding through the private
 * constructor, so every public field is set and non-null from then on. getRoot exposes the root so
 * it can be shown or added to a parent.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline fields are ConstraintLayout positioning helpers, but bind still treats each one
   * as required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView cameraImg;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout connectedDeviceView;

  /**
   * Bound as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Guideline innerEndGuideline;

  @NonNull
  public final Guideline innerStartGuideline;

  @NonNull
  public final ImageView searchingIndicator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView txtBluetooth;

  @NonNull
  public final TextView txtConnectedDevice;

  @NonNull
  public final TextView txtContent;

  /**
   * Inflates with no parent, so the root has no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. addView does
    // the attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a view missing from the inflated layout shows up as an exception
    // thrown from inflate.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that only bind, after checking all eighteen views, can create an instance.
   */
  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Button btnCancel, @NonNull Button btnSearch,
      @NonNull ImageView cameraImg, @NonNull ConstraintLayout connectedDeviceView,
      @NonNull RecyclerView deviceList, @NonNull Guideline endGuideline,
      @NonNull ImageView hintIcon, @NonNull TextView hintText,
      @NonNull Guideline innerEndGuideline, @NonNull Guideline innerStartGuideline,
      @NonNull ImageView searchingIndicator, @NonNull Guideline startGuideline,
      @NonNull TextView textView4, @NonNull Guideline topGuideline,
      @NonNull TextView txtBluetooth, @NonNull TextView txtConnectedDevice,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.cameraImg = cameraImg;
    this.connectedDeviceView = connectedDeviceView;
    this.deviceList = deviceList;
    this.endGuideline = endGuideline;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.innerEndGuideline = innerEndGuideline;
    this.innerStartGuideline = innerStartGuideline;
    this.searchingIndicator = searchingIndicator;
    this.startGuideline = startGuideline;
    this.textView4 = textView4;
    this.topGuideline = topGuideline;
    this.txtBluetooth = txtBluetooth;
    this.txtConnectedDevice = txtConnectedDevice;
    this.txtContent = txtContent;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order. If both btn_search and txt_content are missing, the break
    // happens at btn_search, the third check, so only that view is reported.
    missingId: {
      id = R.id.bottom_guideline;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment. A view
      // with this id but of another type throws ClassCastException here instead of breaking out,
      // and the same holds for every typed lookup below.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.connectedDeviceView;
      ConstraintLayout connectedDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceView == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inner_end_guideline;
      Guideline innerEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerEndGuideline == null) {
        break missingId;
      }

      id = R.id.inner_start_guideline;
      Guideline innerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerStartGuideline == null) {
        break missingId;
      }

      id = R.id.searching_indicator;
      ImageView searchingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchingIndicator == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.txt_bluetooth;
      TextView txtBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (txtBluetooth == null) {
        break missingId;
      }

      id = R.id.txt_connected_device;
      TextView txtConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectedDevice == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even though all eighteen children were found.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView, bottomGuideline,
          btnCancel, btnSearch, cameraImg, connectedDeviceView, deviceList, endGuideline, hintIcon,
          hintText, innerEndGuideline, innerStartGuideline, searchingIndicator, startGuideline,
          textView4, topGuideline, txtBluetooth, txtConnectedDevice, txtContent);
    }
    // The int id becomes its resource name for the message. Callers see a NullPointerException
    // rather than a dedicated exception type, so code that catches by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
