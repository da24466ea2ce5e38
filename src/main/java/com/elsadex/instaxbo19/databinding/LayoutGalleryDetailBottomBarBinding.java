/*
 * Declares the typed fields for the gallery detail bottom bar, a ConstraintLayout with five image
 * buttons and a guideline, on top of the data binding base class. It is abstract: every inflate
 * and bind overload hands the layout resource to ViewDataBinding, which builds the binding and
 * returns it typed as this class. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class LayoutGalleryDetailBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clviewBg;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivEndBtn1;

  @NonNull
  public final ImageView ivEndBtn2;

  @NonNull
  public final ImageView ivPrintButton;

  @NonNull
  public final ImageView ivStartBtn1;

  @NonNull
  public final ImageView ivStartBtn2;

  /**
   * Public so that a subclass can supply the resolved views; _localFieldCount is passed to the
   * base class as the number of observed fields.
   */
  public LayoutGalleryDetailBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clviewBg, Guideline guideline8, ImageView ivEndBtn1,
      ImageView ivEndBtn2, ImageView ivPrintButton, ImageView ivStartBtn1, ImageView ivStartBtn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clviewBg = clviewBg;
    this.guideline8 = guideline8;
    this.ivEndBtn1 = ivEndBtn1;
    this.ivEndBtn2 = ivEndBtn2;
    this.ivPrintButton = ivPrintButton;
    this.ivStartBtn1 = ivStartBtn1;
    this.ivStartBtn2 = ivStartBtn2;
  }

  @NonNull
  public static LayoutGalleryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGalleryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGalleryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_gallery_detail_bottom_bar under root, attaching it
    // when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<LayoutGalleryDetailBottomBarBinding>inflateInternal(inflater, R.layout.layout_gallery_detail_bottom_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGalleryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGalleryDetailBottomBarBinding>inflateInternal(inflater, R.layout.layout_gallery_detail_bottom_bar, null, false, component);
  }

  public static LayoutGalleryDetailBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGalleryDetailBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static base bind is called with this layout's id, and its result is cast to this class.
    return (LayoutGalleryDetailBottomBarBinding)bind(component, view, R.layout.layout_gallery_detail_bottom_bar);
  }
}
