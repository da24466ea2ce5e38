/*
 * Declares typed fields for the views of the fragment_bluetooth_help_bottom_sheet_list_dialog
 * layout. These are a help button, a cancel image, three tick images, four guidelines, two
 * ConstraintLayouts and a heading. There are no binding variables, so the concrete subclass only
 * fills these fields and applies fixed localized text. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component pass DataBindingUtil's default component, and those without a parent inflate
 * the view detached.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class FragmentBluetoothHelpBottomSheetListDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnHelp;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ConstraintLayout dialog;
    @NonNull
    public final Guideline guidelineCamIndicatorStart;
    @NonNull
    public final Guideline guidelineEndVertical;
    @NonNull
    public final Guideline guidelineHrizontalTop;
    @NonNull
    public final Guideline guidelineStartVertical;
    @NonNull
    public final ImageView imgFirstTick;
    @NonNull
    public final ImageView imgSecondTick;
    @NonNull
    public final ImageView imgThirdTick;
    @NonNull
    public final ConstraintLayout pointLayout;
    @NonNull
    public final TextView textHeading;

    /**
     * The subclass passes views from its binding array in exactly this parameter order. Several
     * parameters share a type (four Guidelines and three tick ImageViews), so reordering them
     * would silently swap which view lands in which field.
     */
    public FragmentBluetoothHelpBottomSheetListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnHelp2, ImageView cancelButton2, ConstraintLayout dialog2, Guideline guidelineCamIndicatorStart2, Guideline guidelineEndVertical2, Guideline guidelineHrizontalTop2, Guideline guidelineStartVertical2, ImageView imgFirstTick2, ImageView imgSecondTick2, ImageView imgThirdTick2, ConstraintLayout pointLayout2, TextView textHeading2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp2;
        this.cancelButton = cancelButton2;
        this.dialog = dialog2;
        this.guidelineCamIndicatorStart = guidelineCamIndicatorStart2;
        this.guidelineEndVertical = guidelineEndVertical2;
        this.guidelineHrizontalTop = guidelineHrizontalTop2;
        this.guidelineStartVertical = guidelineStartVertical2;
        this.imgFirstTick = imgFirstTick2;
        this.imgSecondTick = imgSecondTick2;
        this.imgThirdTick = imgThirdTick2;
        this.pointLayout = pointLayout2;
        this.textHeading = textHeading2;
    }

    @NonNull
    public static FragmentBluetoothHelpBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothHelpBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding the library creates for this layout, cast to this type;
        // root supplies layout params and becomes the parent when attachToRoot is true.
        return (FragmentBluetoothHelpBottomSheetListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_help_bottom_sheet_list_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothHelpBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothHelpBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the view detached and without parent layout params.
        return (FragmentBluetoothHelpBottomSheetListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_help_bottom_sheet_list_dialog, null, false, component);
    }

    public static FragmentBluetoothHelpBottomSheetListDialogBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothHelpBottomSheetListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an existing view using the given component.
        return (FragmentBluetoothHelpBottomSheetListDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bluetooth_help_bottom_sheet_list_dialog);
    }
}
