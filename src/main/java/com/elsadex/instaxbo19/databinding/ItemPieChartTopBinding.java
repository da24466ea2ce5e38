/*
 * Declares the data-binding type for the item_pie_chart_top layout. It exposes two guidelines, a
 * centre ConstraintLayout and three text views, plus a bindable ERAViewModel variable. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind ends in
 * ViewDataBinding.bind, whose result is cast back to this type. setViewmodel is abstract, leaving
 * storage to a subclass, and getViewmodel returns the protected field. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent(), and the overloads that take one are
 * deprecated.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public abstract class ItemPieChartTopBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glZydial;

  @NonNull
  public final Guideline guideMedia;

  @NonNull
  public final ConstraintLayout ltContainerCenterContent;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvMediaType;

  @NonNull
  public final TextView tvTotal;

  /**
   * Null until a subclass's setViewmodel assigns it; getViewmodel returns it as is.
   */
  @Bindable
  protected ERAViewModel mViewmodel;

  /**
   * The fields are assigned after the superclass constructor runs and are final, holding whatever
   * views the subclass mapped from the layout.
   */
  public ItemPieChartTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glZydial, Guideline guideMedia, ConstraintLayout ltContainerCenterContent,
      TextView tvEffect, TextView tvMediaType, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glZydial = glZydial;
    this.guideMedia = guideMedia;
    this.ltContainerCenterContent = ltContainerCenterContent;
    this.tvEffect = tvEffect;
    this.tvMediaType = tvMediaType;
    this.tvTotal = tvTotal;
  }

  public abstract void setViewmodel(@Nullable ERAViewModel viewmodel);

  @Nullable
  public ERAViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemPieChartTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPieChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach false, so the inflated view starts detached.
    return ViewDataBinding.<ItemPieChartTopBinding>inflateInternal(inflater, R.layout.item_pie_chart_top, null, false, component);
  }

  @NonNull
  public static ItemPieChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPieChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so the inflater itself does any
    // attaching.
    return ViewDataBinding.<ItemPieChartTopBinding>inflateInternal(inflater, R.layout.item_pie_chart_top, root, attachToRoot, component);
  }

  public static ItemPieChartTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPieChartTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this view and layout id is cast to this type.
    return (ItemPieChartTopBinding)bind(component, view, R.layout.item_pie_chart_top);
  }
}
