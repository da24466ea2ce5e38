/*
 * Declares the typed view holder for the single_camera_bt_list layout under the data-binding
 * library. The abstract class exposes the three child views as final fields. Its static factories
 * either inflate that layout or bind an already inflated view, handing the work to
 * ViewDataBinding, which creates the concrete subclass. The factories without a component argument
 * fetch DataBindingUtil's default component and forward to the component-taking overloads, so
 * every path ends in bind or inflateInternal with the same layout id.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class SingleCameraBtListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConnectDisconnect;

  @NonNull
  public final ImageView imgBleDot;

  @NonNull
  public final TextView txtDeviceId;

  /**
   * Called by the concrete subclass, which supplies the child views it has already looked up; the
   * local field count goes straight to ViewDataBinding.
   */
  public SingleCameraBtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConnectDisconnect, ImageView imgBleDot, TextView txtDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectDisconnect = btnConnectDisconnect;
    this.imgBleDot = imgBleDot;
    this.txtDeviceId = txtDeviceId;
  }

  public static SingleCameraBtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleCameraBtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleCameraBtListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleCameraBtListBinding)bind(component, view, R.layout.single_camera_bt_list);
  }

  @Deprecated
  @NonNull
  public static SingleCameraBtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SingleCameraBtListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_camera_bt_list, root, attachToRoot, component);
  }

  @NonNull
  public static SingleCameraBtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleCameraBtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, which matches calling inflate(inflater, null, false,
    // component).
    return (SingleCameraBtListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_camera_bt_list, null, false, component);
  }
}
