package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A class implementation of image_edit_layout xml file which is used to inflate provided layout
 * file and provide binding of its views and view identifiers.
 */
public final class ImageEditLayoutBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; always the same object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final ConstraintLayout btnAction;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    /**
     * Bindings of included layouts, each built from the include's root view found by id in bind.
     */
    @NonNull
    public final ItemImageCorrectionBinding correctionsLayout;

    @NonNull
    public final ItemFilterListBinding filterLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View topShadow;

    @NonNull
    public final ItemImageScaleBinding trimLayout;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ImageEditLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout btnAction,
            @NonNull TextView btnCancel, @NonNull TextView btnOk,
            @NonNull ItemImageCorrectionBinding correctionsLayout,
            @NonNull ItemFilterListBinding filterLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout optionsLayout, @NonNull TabLayout tabLayout,
            @NonNull View topShadow, @NonNull ItemImageScaleBinding trimLayout,
            @NonNull View view) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnAction = btnAction;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.correctionsLayout = correctionsLayout;
        this.filterLayout = filterLayout;
        this.footerLayout = footerLayout;
        this.optionsLayout = optionsLayout;
        this.tabLayout = tabLayout;
        this.topShadow = topShadow;
        this.trimLayout = trimLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Provides instance of the ImageEditLayoutBinding class to create image_edit_layout, which is
     * a child view inflated under parent root view.
     *
     * @param layoutInflater LayoutInflater object used to inflate layout.
     *
     * @return instance of the ImageEditLayoutBinding class used to bind view identifiers of image_edit_layout.xml layout file.
     *
     * @see ImageEditLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ImageEditLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates image_edit_layout.xml layout file in provided parent root view to provide
     * access of its views and identifiers using ViewBinding utils class.
     *
     * @param layoutInflater LayoutInflater object used to inflate layout.
     * @param parent parent viewGroup in which child will be inflated.
     * @param attachToRoot boolean value defining whether to add view to parent or not.
     *
     * @return instance of the ImageEditLayoutBinding class used to bind view identifiers of image_edit_layout.xml layout file.
     */
    @NonNull
    public static ImageEditLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed so it can build the root's layout params. Attaching inside inflate
        // would return the parent instead of the layout root, so attaching is done below and bind
        // always gets the root.
        final View root = layoutInflater.inflate(R.layout.image_edit_layout, parent, false);
        // attachToRoot true requires a non-null parent; with a null parent addView throws a
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ImageEditLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Views are checked in the order below, so when several are absent the error names the
        // first one in this order.
        missingId: {
            id = R.id.bottom_view;
            // Lookups search only the children of rootView, never rootView itself. A root that is
            // not a ViewGroup fails here on the first id.
            ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btn_action;
            ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.corrections_layout;
            View correctionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (correctionsLayout == null) {
                break missingId;
            }
            // The include's root is handed to its own binding only after the null check above.
            ItemImageCorrectionBinding binding_correctionsLayout = ItemImageCorrectionBinding.bind(correctionsLayout);

            id = R.id.filter_layout;
            View filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }
            ItemFilterListBinding binding_filterLayout = ItemFilterListBinding.bind(filterLayout);

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.options_layout;
            ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_shadow;
            View topShadow = ViewBindings.findChildViewById(rootView, id);
            if (topShadow == null) {
                break missingId;
            }

            id = R.id.trim_layout;
            View trimLayout = ViewBindings.findChildViewById(rootView, id);
            if (trimLayout == null) {
                break missingId;
            }
            ItemImageScaleBinding binding_trimLayout = ItemImageScaleBinding.bind(trimLayout);

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ImageEditLayoutBinding((ConstraintLayout) rootView, bottomView, btnAction,
                    btnCancel, btnOk, binding_correctionsLayout, binding_filterLayout, footerLayout,
                    optionsLayout, tabLayout, topShadow, binding_trimLayout, view);
        }
        // Reached only by a break, when id holds the first missing view's id. getResourceName
        // turns it into a readable "package:id/name" string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
