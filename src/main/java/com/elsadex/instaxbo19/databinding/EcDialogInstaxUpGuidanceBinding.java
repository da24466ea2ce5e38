/*
 * Declares the typed views of the ec_dialog_instax_up_guidance layout on top of ViewDataBinding,
 * so instances are created by the data-binding runtime, not by a local bind method. Each overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those call the inherited bind or inflateInternal with
 * this layout id. The runtime builds the concrete subclass registered for that layout, and the
 * result is cast back to this type.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elsadex.instaxbo19.R;

public abstract class EcDialogInstaxUpGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final CheckBox cbAgreeToHide;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivVideoPlaceholder;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final PlayerView vvUpVideoPreview;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields; the
   * concrete subclass passes 0, so nothing here is observed.
   */
  public EcDialogInstaxUpGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, CheckBox cbAgreeToHide, Guideline guideline7, Guideline guideline9,
      ImageView ivVideoPlaceholder, FrameLayout playerContainer, TextView tvContent,
      PlayerView vvUpVideoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cbAgreeToHide = cbAgreeToHide;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.ivVideoPlaceholder = ivVideoPlaceholder;
    this.playerContainer = playerContainer;
    this.tvContent = tvContent;
    this.vvUpVideoPreview = vvUpVideoPreview;
  }

  public static EcDialogInstaxUpGuidanceBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() supplies the component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcDialogInstaxUpGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind delegates to DataBindingUtil, which picks the binding class registered
    // for this layout id.
    return (EcDialogInstaxUpGuidanceBinding)bind(component, view, R.layout.ec_dialog_instax_up_guidance);
  }

  @NonNull
  public static EcDialogInstaxUpGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcDialogInstaxUpGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the inflater itself attaches the root
    // when attachToRoot is true, with no separate addView.
    return (EcDialogInstaxUpGuidanceBinding)inflateInternal(inflater, R.layout.ec_dialog_instax_up_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static EcDialogInstaxUpGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcDialogInstaxUpGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height are dropped until it is added to a container.
    return (EcDialogInstaxUpGuidanceBinding)inflateInternal(inflater, R.layout.ec_dialog_instax_up_guidance, null, false, component);
  }
}
