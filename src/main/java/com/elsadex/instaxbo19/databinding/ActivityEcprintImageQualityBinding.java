/*
 * Declares typed fields for the views of the activity_ecprint_image_quality layout, including two
 * mode radio buttons with their texts and preview images and a nested top bar binding, on top of
 * the data-binding base class ViewDataBinding. The class is abstract; its static bind and inflate
 * methods obtain an instance through ViewDataBinding's own bind and inflateInternal helpers, keyed
 * by this layout's resource id, and cast the result to this type. The short overloads fill in
 * DataBindingUtil's default binding component and delegate to the deprecated overloads that take a
 * component explicitly.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class ActivityEcprintImageQualityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView ecPrintModeInfoTextView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * A nested binding for the included top bar rather than its bare view.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RadioButton naturalModeRadioButton;

  @NonNull
  public final TextView naturalModeTextView;

  @NonNull
  public final ImageView printNaturalModeImageView;

  @NonNull
  public final ImageView printRichModeImageView;

  @NonNull
  public final RadioButton richModeRadioButton;

  @NonNull
  public final TextView richModeTextView;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding before
   * storing the view references; it performs no lookups itself.
   */
  public ActivityEcprintImageQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, TextView ecPrintModeInfoTextView, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      LayoutTopBarBinding layoutTopBar, LinearLayout linearLayout6, LinearLayout linearLayout9,
      RadioButton naturalModeRadioButton, TextView naturalModeTextView,
      ImageView printNaturalModeImageView, ImageView printRichModeImageView,
      RadioButton richModeRadioButton, TextView richModeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ecPrintModeInfoTextView = ecPrintModeInfoTextView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.layoutTopBar = layoutTopBar;
    this.linearLayout6 = linearLayout6;
    this.linearLayout9 = linearLayout9;
    this.naturalModeRadioButton = naturalModeRadioButton;
    this.naturalModeTextView = naturalModeTextView;
    this.printNaturalModeImageView = printNaturalModeImageView;
    this.printRichModeImageView = printRichModeImageView;
    this.richModeRadioButton = richModeRadioButton;
    this.richModeTextView = richModeTextView;
  }

  public static ActivityEcprintImageQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEcprintImageQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot on unchanged, leaving the attaching to inflateInternal, with the
   * default component.
   */
  @NonNull
  public static ActivityEcprintImageQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcprintImageQualityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this class; any other type
    // throws ClassCastException.
    return (ActivityEcprintImageQualityBinding)bind(component, view, R.layout.activity_ecprint_image_quality);
  }

  @Deprecated
  @NonNull
  public static ActivityEcprintImageQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEcprintImageQualityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ecprint_image_quality, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEcprintImageQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return (ActivityEcprintImageQualityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ecprint_image_quality, null, false, component);
  }
}
