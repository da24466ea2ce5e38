/*
 * Binds the connected device info layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate therefore requires a parent, adds the
 * layout's views to it and binds against that parent, which also becomes the binding's root. bind
 * treats six views as required and throws a NullPointerException naming the first one missing. The
 * six guidelines are looked up but kept even when null, so callers must check them before use.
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

public final class LayoutDeviceInfoConnectedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline leftGuideLineForBlueTooth;

  @Nullable
  public final Guideline leftGuideLineForBlueToothDeviceId;

  @Nullable
  public final Guideline leftGuideLineForFilmIcon;

  @Nullable
  public final Guideline leftGuideLineForFilmStatusText;

  @Nullable
  public final Guideline rightGuideLineForBatteryIcon;

  @Nullable
  public final Guideline rightGuideLineForTxtDeviceName;

  @NonNull
  public final ConstraintLayout btnDeviceInfoConnected;

  @NonNull
  public final ImageView deviceBatteryStatusIcon;

  @NonNull
  public final TextView deviceFilmStatus;

  @NonNull
  public final ImageView deviceFilmStatusIcon;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView txtDeviceName;

  /**
   * Private, so instances come only from bind after the required views were checked; the guideline
   * arguments may still be null.
   */
  private LayoutDeviceInfoConnectedBinding(@NonNull View rootView,
      @NonNull ConstraintLayout btnDeviceInfoConnected, @NonNull ImageView deviceBatteryStatusIcon,
      @NonNull TextView deviceFilmStatus, @NonNull ImageView deviceFilmStatusIcon,
      @NonNull ImageView imageView4, @Nullable Guideline leftGuideLineForBlueTooth,
      @Nullable Guideline leftGuideLineForBlueToothDeviceId,
      @Nullable Guideline leftGuideLineForFilmIcon,
      @Nullable Guideline leftGuideLineForFilmStatusText,
      @Nullable Guideline rightGuideLineForBatteryIcon,
      @Nullable Guideline rightGuideLineForTxtDeviceName, @NonNull TextView txtDeviceName) {
    this.rootView = rootView;
    this.leftGuideLineForBlueTooth = leftGuideLineForBlueTooth;
    this.leftGuideLineForBlueToothDeviceId = leftGuideLineForBlueToothDeviceId;
    this.leftGuideLineForFilmIcon = leftGuideLineForFilmIcon;
    this.leftGuideLineForFilmStatusText = leftGuideLineForFilmStatusText;
    this.rightGuideLineForBatteryIcon = rightGuideLineForBatteryIcon;
    this.rightGuideLineForTxtDeviceName = rightGuideLineForTxtDeviceName;
    this.btnDeviceInfoConnected = btnDeviceInfoConnected;
    this.deviceBatteryStatusIcon = deviceBatteryStatusIcon;
    this.deviceFilmStatus = deviceFilmStatus;
    this.deviceFilmStatusIcon = deviceFilmStatusIcon;
    this.imageView4 = imageView4;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation, so this explicit check is what stops a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // they become parent's children and bind must search parent.
    inflater.inflate(R.layout.layout_device_info_connected, parent);
    // The binding's root is parent itself, so getRoot returns the caller's container, not a newly
    // inflated view.
    return bind(parent);
  }

  @NonNull
  public static LayoutDeviceInfoConnectedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    // The guidelines are optional and may be null.
    int id;
    missingId: {
      id = R.id.btnDeviceInfoConnected;
      ConstraintLayout btnDeviceInfoConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfoConnected == null) {
        break missingId;
      }

      id = R.id.deviceBatteryStatusIcon;
      ImageView deviceBatteryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryStatusIcon == null) {
        break missingId;
      }

      id = R.id.deviceFilmStatus;
      TextView deviceFilmStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceFilmStatus == null) {
        break missingId;
      }

      id = R.id.deviceFilmStatusIcon;
      ImageView deviceFilmStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceFilmStatusIcon == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // No null check follows the guideline lookups, so binding goes on whether or not these views
      // exist. Reassigning id here does not affect the error message, since the block is only left
      // right after a required view's check.
      id = R.id.leftGuideLineForBlueTooth;
      Guideline leftGuideLineForBlueTooth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.leftGuideLineForBlueToothDeviceId;
      Guideline leftGuideLineForBlueToothDeviceId = ViewBindings.findChildViewById(rootView, id);

      id = R.id.leftGuideLineForFilmIcon;
      Guideline leftGuideLineForFilmIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.leftGuideLineForFilmStatusText;
      Guideline leftGuideLineForFilmStatusText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rightGuideLineForBatteryIcon;
      Guideline rightGuideLineForBatteryIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rightGuideLineForTxtDeviceName;
      Guideline rightGuideLineForTxtDeviceName = ViewBindings.findChildViewById(rootView, id);

      // txtDeviceName is required again; if it alone is missing, id was just set to it, so the
      // exception names txtDeviceName rather than a guideline.
      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so bind accepts a root of any view type.
      return new LayoutDeviceInfoConnectedBinding(rootView, btnDeviceInfoConnected,
          deviceBatteryStatusIcon, deviceFilmStatus, deviceFilmStatusIcon, imageView4,
          leftGuideLineForBlueTooth, leftGuideLineForBlueToothDeviceId, leftGuideLineForFilmIcon,
          leftGuideLineForFilmStatusText, rightGuideLineForBatteryIcon,
          rightGuideLineForTxtDeviceName, txtDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
