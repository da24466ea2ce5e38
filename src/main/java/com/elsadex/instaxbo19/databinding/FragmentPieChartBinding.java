/*
 * Declares the data-binding class for the fragment_pie_chart layout. It holds the layout's views,
 * three nested binding objects and a bindable ERAViewModel reference. Its static inflate and bind
 * methods pass ViewDataBinding either the default component from DataBindingUtil or, in the
 * deprecated overloads, a caller-given one. ViewDataBinding then produces the concrete instance.
 * The class is abstract, so setViewmodel is implemented by that subclass.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentPieChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ltContainerCameraTitle;

  @NonNull
  public final LinearLayout ltContainerCenterContent;

  @NonNull
  public final LinearLayout ltContainerVideoTitle;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ConstraintLayout pieChartLayout;

  /**
   * Nested binding objects like this one, sheetLayout and timerLayout expose their own
   * sub-layout's views through their fields rather than directly on this class.
   */
  @NonNull
  public final ItemPieChartTopBinding pieChartTopLayout;

  @NonNull
  public final RecyclerView rvPieChartTable;

  @NonNull
  public final LayoutPieChartCameraDetailsBinding sheetLayout;

  @NonNull
  public final LayoutTimerBinding timerLayout;

  @Bindable
  protected ERAViewModel mViewmodel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view fields
   * are stored as given, with no null checks here.
   */
  public FragmentPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ltContainerCameraTitle, LinearLayout ltContainerCenterContent,
      LinearLayout ltContainerVideoTitle, PieChart pieChart, ConstraintLayout pieChartLayout,
      ItemPieChartTopBinding pieChartTopLayout, RecyclerView rvPieChartTable,
      LayoutPieChartCameraDetailsBinding sheetLayout, LayoutTimerBinding timerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltContainerCameraTitle = ltContainerCameraTitle;
    this.ltContainerCenterContent = ltContainerCenterContent;
    this.ltContainerVideoTitle = ltContainerVideoTitle;
    this.pieChart = pieChart;
    this.pieChartLayout = pieChartLayout;
    this.pieChartTopLayout = pieChartTopLayout;
    this.rvPieChartTable = rvPieChartTable;
    this.sheetLayout = sheetLayout;
    this.timerLayout = timerLayout;
  }

  public abstract void setViewmodel(@Nullable ERAViewModel viewmodel);

  @Nullable
  public ERAViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads route to the deprecated ones with
    // DataBindingUtil.getDefaultComponent(), so both paths share one inflation call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating one. The layout id used further down
   * selects which binding class is created for it.
   */
  public static FragmentPieChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPieChartBinding>inflateInternal(inflater, R.layout.fragment_pie_chart, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPieChartBinding>inflateInternal(inflater, R.layout.fragment_pie_chart, null, false, component);
  }

  @Deprecated
  public static FragmentPieChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind result is cast to this type. The layout id tells data
    // binding which binding class to create for the view.
    return (FragmentPieChartBinding)bind(component, view, R.layout.fragment_pie_chart);
  }
}
