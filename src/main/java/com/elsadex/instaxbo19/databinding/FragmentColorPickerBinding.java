/*
 * Exposes typed references to the fragment_color_picker layout's tab layout, frame container and
 * included title-area binding, with no binding variables. The inflate and bind overloads all
 * delegate to the data-binding library with this layout id. When no component is passed they
 * substitute DataBindingUtil's default component. The concrete subclass the library creates fills
 * the three fields.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentColorPickerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout colorPickerTabLayout;
    @NonNull
    public final FrameLayout tabFrameContainer;
    @NonNull
    public final TitleAreaBinding titleArea;

    /**
     * Receives the views the subclass has already located; titleArea is the binding of an included
     * layout, not a view.
     */
    public FragmentColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout colorPickerTabLayout2, FrameLayout tabFrameContainer2, TitleAreaBinding titleArea2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPickerTabLayout = colorPickerTabLayout2;
        this.tabFrameContainer = tabFrameContainer2;
        this.titleArea = titleArea2;
    }

    @NonNull
    public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the library creating the subclass registered for
        // fragment_color_picker; root supplies layout params and becomes the parent when
        // attachToRoot is true.
        return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false inflates the layout detached, with no parent layout params.
        return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker, null, false, component);
    }

    public static FragmentColorPickerBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentColorPickerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_color_picker);
    }
}
