/*
 * Abstract data-binding base for the restore-success layout, holding a close button, a guideline,
 * a success icon and two text views. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with the same layout resource id and uses the default component when
 * none is given. The concrete binding returned is built by the data-binding library from that
 * layout, not in this class.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRestoreSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgvSuccessIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already resolved, and this
   * constructor only stores them.
   */
  public FragmentRestoreSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Guideline guidelineStart, ImageView imgvSuccessIcon, TextView tvErrorMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.guidelineStart = guidelineStart;
    this.imgvSuccessIcon = imgvSuccessIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRestoreSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestoreSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding library, which also builds and
    // returns the binding for its root.
    return ViewDataBinding.<FragmentRestoreSuccessBinding>inflateInternal(inflater, 2131624110, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreSuccessBinding>inflateInternal(inflater, 2131624110, null, false, component);
  }

  public static FragmentRestoreSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestoreSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate overloads, this method carries no NonNull mark; the cast applies to
    // whatever binding the library builds for this view and layout id.
    return (FragmentRestoreSuccessBinding)bind(component, view, 2131624110);
  }
}
