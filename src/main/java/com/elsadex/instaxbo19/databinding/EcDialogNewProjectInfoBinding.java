/*
 * Declares a typed handle for the ec_dialog_new_project_info layout, with four public view fields
 * set once in the constructor and static factories that inflate the layout or bind an existing
 * view. Every factory ends in the ViewDataBinding helpers bind or inflateInternal with
 * R.layout.ec_dialog_new_project_info. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and runs the
 * binding logic; this class only fixes which views exist.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class EcDialogNewProjectInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView tvMultipleVideomergeInfo;

    @NonNull
    public final TextView tvStartNewProject;

    /**
     * The constructor only stores the views; _localFieldCount tells the base class how many
     * observable fields the subclass watches, and the subclass shown passes 0.
     */
    public EcDialogNewProjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClose, ImageView imageView2, TextView tvMultipleVideomergeInfo,
        TextView tvStartNewProject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.imageView2 = imageView2;
        this.tvMultipleVideomergeInfo = tvMultipleVideomergeInfo;
        this.tvStartNewProject = tvStartNewProject;
    }

    public static EcDialogNewProjectInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EcDialogNewProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EcDialogNewProjectInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from ec_dialog_new_project_info, because
        // the base helper builds the binding class mapped to that layout id.
        return (EcDialogNewProjectInfoBinding) bind(component, view, R.layout.ec_dialog_new_project_info);
    }

    @NonNull
    @Deprecated
    public static EcDialogNewProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the caller's root and attach flag, then returns the binding created for the new
        // view tree.
        return (EcDialogNewProjectInfoBinding) inflateInternal(inflater, R.layout.ec_dialog_new_project_info, root, attachToRoot, component);

    }

    @NonNull
    public static EcDialogNewProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EcDialogNewProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view is not attached and gets no layout params
        // from a container.
        return (EcDialogNewProjectInfoBinding) inflateInternal(inflater, R.layout.ec_dialog_new_project_info, null, false, component);
    }
}
