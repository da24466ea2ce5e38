/*
 * Holds final references to the views of a notification item card: backgrounds, an image, title,
 * date and description texts, a details button, and two untyped views. Instances come only through
 * bind or inflate. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads call the
 * ViewDataBinding base class with one fixed constant and cast what it returns to this type. Every
 * field is set once by the constructor.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EcNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final ConstraintLayout cardMainBackground;

  @NonNull
  public final Button detailsBtn;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final ConstraintLayout notificationBackground;

  @NonNull
  public final ConstraintLayout notificationBgUi;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Eleven positional view arguments, several of the same type, go straight into the fields. The
   * four ConstraintLayouts and three TextViews in particular can be swapped by a caller without a
   * compile error.
   */
  public EcNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardBackground, ConstraintLayout cardMainBackground, Button detailsBtn,
      ImageView ivNotificationImage, ConstraintLayout notificationBackground,
      ConstraintLayout notificationBgUi, TextView tvDateTitle, TextView tvDescription,
      TextView tvNotificationTitle, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardMainBackground = cardMainBackground;
    this.detailsBtn = detailsBtn;
    this.ivNotificationImage = ivNotificationImage;
    this.notificationBackground = notificationBackground;
    this.notificationBgUi = notificationBgUi;
    this.tvDateTitle = tvDateTitle;
    this.tvDescription = tvDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.view = view;
    this.view2 = view2;
  }

  public static EcNotificationItemBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The same constant is used by both inflateInternal calls below and must stay equal there. The
    // cast fails if the base class returns another binding type.
    return (EcNotificationItemBinding)bind(component, view, 2131624074);
  }

  @Deprecated
  @NonNull
  public static EcNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call; attachToRoot and root pass through
    // unchanged.
    return (EcNotificationItemBinding)ViewDataBinding.<EcNotificationItemBinding>inflateInternal(inflater, 2131624074, root, attachToRoot, component);
  }

  @NonNull
  public static EcNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, forwarding with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return (EcNotificationItemBinding)ViewDataBinding.<EcNotificationItemBinding>inflateInternal(inflater, 2131624074, null, false, component);
  }
}
