/*
 * Declares the data-binding type for the item_pie_chart_data layout: six view references plus a
 * bindable ERAViewModel variable. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and bind ends in ViewDataBinding.bind, whose result is cast to this type.
 * setViewmodel is abstract, so storing the view model is left to a subclass such as
 * ItemPieChartDataBindingImpl, while getViewmodel reads the protected field. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public abstract class ItemPieChartDataBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideMedia;

  @NonNull
  public final ImageView imgvEffectRound;

  @NonNull
  public final ConstraintLayout ltContainer;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  /**
   * Protected so that a subclass's setViewmodel can assign it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected ERAViewModel mViewmodel;

  /**
   * _localFieldCount goes to the superclass as the number of observed local fields, and subclasses
   * pass in the view references they mapped from the layout.
   */
  public ItemPieChartDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideMedia, ImageView imgvEffectRound, ConstraintLayout ltContainer,
      TextView tvPhoto, TextView tvTotal, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideMedia = guideMedia;
    this.imgvEffectRound = imgvEffectRound;
    this.ltContainer = ltContainer;
    this.tvPhoto = tvPhoto;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
  }

  public abstract void setViewmodel(@Nullable ERAViewModel viewmodel);

  @Nullable
  public ERAViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemPieChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the deprecated overload, which inflates with no
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPieChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPieChartDataBinding>inflateInternal(inflater, R.layout.item_pie_chart_data, null, false, component);
  }

  @NonNull
  public static ItemPieChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPieChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot unchanged, so attaching is left to the
    // inflater rather than done by hand.
    return ViewDataBinding.<ItemPieChartDataBinding>inflateInternal(inflater, R.layout.item_pie_chart_data, root, attachToRoot, component);
  }

  public static ItemPieChartDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPieChartDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this view and layout id is cast to this type.
    return (ItemPieChartDataBinding)bind(component, view, R.layout.item_pie_chart_data);
  }
}
