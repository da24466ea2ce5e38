/*
 * Holds typed, final references to the views of a transfer bottom sheet and the static entry
 * points that produce them. Callers get an instance through bind or inflate. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads pass one fixed constant to the ViewDataBinding base class and cast
 * what it returns to this type. The subclass constructor supplies every view at once, so the
 * fields are set a single time and never reassigned, and only the subclass decides which mapped
 * view lands in which field.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EcFragmentTransferBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView AutomatictransferText;

  @NonNull
  public final ConstraintLayout automaticTransferSection;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView dragDownButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ConstraintLayout fileTransferStatusSection;

  @NonNull
  public final TextView highSpeedModeBtn;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final ConstraintLayout selectiveTransferBtn;

  @NonNull
  public final TextView successHeading;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final SwitchCompat switchAutoTransfer;

  @NonNull
  public final TextView transferCount;

  @NonNull
  public final TextView transferErrorText;

  @NonNull
  public final ConstraintLayout transferFailedSection;

  @NonNull
  public final ConstraintLayout transferProgressSection;

  @NonNull
  public final TextView transferStartAutomaticallyText;

  @NonNull
  public final TextView transferStatusText;

  @NonNull
  public final ImageView transferStopBtn;

  @NonNull
  public final ConstraintLayout transferSuccessSection;

  @NonNull
  public final Guideline verticalGuideLineEnd;

  @NonNull
  public final Guideline verticalGuideLineStart;

  @NonNull
  public final TextView viewInCameraText;

  /**
   * Every view argument is positional and many share a type, so a caller that swaps two TextViews
   * or two ConstraintLayouts still compiles but wires the wrong view to the field. The root,
   * component and local field count go to the base class unchanged.
   */
  public EcFragmentTransferBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AutomatictransferText,
      ConstraintLayout automaticTransferSection, ImageView cameraIcon, ImageView dragDownButton,
      ImageView errorIcon, TextView fileSizeText, ConstraintLayout fileTransferStatusSection,
      TextView highSpeedModeBtn, LinearLayout listView, ConstraintLayout parent,
      ProgressBar progressIndicator, ImageView reloadBtn, ConstraintLayout selectiveTransferBtn,
      TextView successHeading, ImageView successIcon, SwitchCompat switchAutoTransfer,
      TextView transferCount, TextView transferErrorText, ConstraintLayout transferFailedSection,
      ConstraintLayout transferProgressSection, TextView transferStartAutomaticallyText,
      TextView transferStatusText, ImageView transferStopBtn,
      ConstraintLayout transferSuccessSection, Guideline verticalGuideLineEnd,
      Guideline verticalGuideLineStart, TextView viewInCameraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AutomatictransferText = AutomatictransferText;
    this.automaticTransferSection = automaticTransferSection;
    this.cameraIcon = cameraIcon;
    this.dragDownButton = dragDownButton;
    this.errorIcon = errorIcon;
    this.fileSizeText = fileSizeText;
    this.fileTransferStatusSection = fileTransferStatusSection;
    this.highSpeedModeBtn = highSpeedModeBtn;
    this.listView = listView;
    this.parent = parent;
    this.progressIndicator = progressIndicator;
    this.reloadBtn = reloadBtn;
    this.selectiveTransferBtn = selectiveTransferBtn;
    this.successHeading = successHeading;
    this.successIcon = successIcon;
    this.switchAutoTransfer = switchAutoTransfer;
    this.transferCount = transferCount;
    this.transferErrorText = transferErrorText;
    this.transferFailedSection = transferFailedSection;
    this.transferProgressSection = transferProgressSection;
    this.transferStartAutomaticallyText = transferStartAutomaticallyText;
    this.transferStatusText = transferStatusText;
    this.transferStopBtn = transferStopBtn;
    this.transferSuccessSection = transferSuccessSection;
    this.verticalGuideLineEnd = verticalGuideLineEnd;
    this.verticalGuideLineStart = verticalGuideLineStart;
    this.viewInCameraText = viewInCameraText;
  }

  public static EcFragmentTransferBottomSheetBinding bind(@NonNull View view) {
    // Forwards with the default component, so results match calling the two-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcFragmentTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same forwarding as bind: the default component is filled in and the four-argument overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcFragmentTransferBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The same constant appears in every bind and inflate path of this class; if one copy changed
    // alone, bind and inflate would look up different bindings. The cast throws ClassCastException
    // if the base class returns a different binding type.
    return (EcFragmentTransferBottomSheetBinding)bind(component, view, 2131624071);
  }

  @Deprecated
  @NonNull
  public static EcFragmentTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and its result is narrowed with a cast that
    // fails at runtime if the returned binding is of another type.
    return (EcFragmentTransferBottomSheetBinding)ViewDataBinding.<EcFragmentTransferBottomSheetBinding>inflateInternal(inflater, 2131624071, root, attachToRoot, component);
  }

  @NonNull
  public static EcFragmentTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: forwards with the default component to the overload that takes no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcFragmentTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and stays unattached until the caller adds it.
    return (EcFragmentTransferBottomSheetBinding)ViewDataBinding.<EcFragmentTransferBottomSheetBinding>inflateInternal(inflater, 2131624071, null, false, component);
  }
}
