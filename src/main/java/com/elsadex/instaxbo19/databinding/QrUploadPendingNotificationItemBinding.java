/*
 * Declares the data-binding holder for the pending QR upload notification item, with nine view
 * fields shared by its concrete subclass. The static inflate and bind methods do not build
 * instances themselves. They go through ViewDataBinding's inflateInternal and bind, which locate
 * the binding class registered for this layout id and return it cast to this type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads that take an explicit component are the common endpoint.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class QrUploadPendingNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final ConstraintLayout cardMainBackground;

  @NonNull
  public final Button detailsBtn;

  @NonNull
  public final ConstraintLayout notificationBackground;

  @NonNull
  public final ConstraintLayout notificationBgUi;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The subclass
   * supplies each view already resolved and cast from its bindings array.
   */
  public QrUploadPendingNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardBackground, ConstraintLayout cardMainBackground,
      Button detailsBtn, ConstraintLayout notificationBackground,
      ConstraintLayout notificationBgUi, TextView tvDescription, TextView tvNotificationTitle,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardMainBackground = cardMainBackground;
    this.detailsBtn = detailsBtn;
    this.notificationBackground = notificationBackground;
    this.notificationBgUi = notificationBgUi;
    this.tvDescription = tvDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static QrUploadPendingNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fills in the default binding component, then delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrUploadPendingNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Like the overload above, but with no parent and no attaching, through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrUploadPendingNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id into parent, attaching when requested, and returns
    // the binding created for that layout.
    return ViewDataBinding.<QrUploadPendingNotificationItemBinding>inflateInternal(inflater, R.layout.qr_upload_pending_notification_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static QrUploadPendingNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned item is detached and has no parent-supplied
    // layout params.
    return ViewDataBinding.<QrUploadPendingNotificationItemBinding>inflateInternal(inflater, R.layout.qr_upload_pending_notification_item, null, false, component);
  }

  public static QrUploadPendingNotificationItemBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrUploadPendingNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout id, so the cast
    // narrows it to this class.
    return (QrUploadPendingNotificationItemBinding)bind(component, view, R.layout.qr_upload_pending_notification_item);
  }
}
