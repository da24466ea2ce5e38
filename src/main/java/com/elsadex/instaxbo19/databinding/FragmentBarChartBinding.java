/*
 * Declares the typed view fields and the ERAViewModel variable for the fragment_bar_chart
 * data-binding layout, and leaves setting the variable to a concrete subclass. The static inflate
 * and bind overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. They pass DataBindingUtil's default component when none is given. The library
 * then builds the concrete binding, whose constructor fills these fields. Four fields hold
 * bindings of included layouts and the rest hold views directly.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public abstract class FragmentBarChartBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCameraShotDetailsBinding includeCameraRecordTimerContainer;
    @NonNull
    public final ItemCameraRecordingTimeSelectedBinding includeSelectedCameraTitle;
    @NonNull
    public final LayoutRecordingTimeGreenEdgeBinding includeSelectedVideoTitle;
    @NonNull
    public final LayoutRecordingTimeBinding includeVideoRecordTimerContainer;
    @NonNull
    public final ConstraintLayout ltContainerCenterContent;
    @NonNull
    public final RecyclerView rvYearBarChart;
    @NonNull
    public final ConstraintLayout selectionLayout;
    @Bindable
    protected ERAViewModel mViewmodel;

    /**
     * Implemented by the concrete binding, whose setVariable also routes variable id 1 here.
     */
    public abstract void setViewmodel(@Nullable ERAViewModel eRAViewModel);

    /**
     * Receives views that the subclass has already looked up; _localFieldCount is the number of
     * observable local fields the base class tracks for this binding.
     */
    public FragmentBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCameraShotDetailsBinding includeCameraRecordTimerContainer2, ItemCameraRecordingTimeSelectedBinding includeSelectedCameraTitle2, LayoutRecordingTimeGreenEdgeBinding includeSelectedVideoTitle2, LayoutRecordingTimeBinding includeVideoRecordTimerContainer2, ConstraintLayout ltContainerCenterContent2, RecyclerView rvYearBarChart2, ConstraintLayout selectionLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCameraRecordTimerContainer = includeCameraRecordTimerContainer2;
        this.includeSelectedCameraTitle = includeSelectedCameraTitle2;
        this.includeSelectedVideoTitle = includeSelectedVideoTitle2;
        this.includeVideoRecordTimerContainer = includeVideoRecordTimerContainer2;
        this.ltContainerCenterContent = ltContainerCenterContent2;
        this.rvYearBarChart = rvYearBarChart2;
        this.selectionLayout = selectionLayout2;
    }

    @Nullable
    public ERAViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @NonNull
    public static FragmentBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form only adds the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library creating the binding class registered for
        // R.layout.fragment_bar_chart; root supplies layout params and becomes the parent when
        // attachToRoot is true.
        return (FragmentBarChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bar_chart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBarChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated detached and gets no parent layout
        // params.
        return (FragmentBarChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bar_chart, null, false, component);
    }

    public static FragmentBarChartBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating new views, again using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBarChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an existing view inflated from fragment_bar_chart, using the
        // given component.
        return (FragmentBarChartBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bar_chart);
    }
}
