package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

/**
 * A class implementation of image_selection_layout xml file which is used to inflate provided layout
 * file and provide binding of its views and view identifiers.
 */
public final class ImageSelectionLayoutBinding implements ViewBinding {
    /**
     * Also bound as imageEditOptionsLayout, since that id belongs to the root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout colorListContainer;

    @NonNull
    public final ConstraintLayout imageAdjustmentLayout;

    @NonNull
    public final ConstraintLayout imageChangeLayout;

    @NonNull
    public final ConstraintLayout imageEditOptionsLayout;

    @NonNull
    public final View view;

    /**
     * Private; only bind creates instances, after every view has been found.
     */
    private ImageSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout colorListContainer,
            @NonNull ConstraintLayout imageAdjustmentLayout,
            @NonNull ConstraintLayout imageChangeLayout,
            @NonNull ConstraintLayout imageEditOptionsLayout, @NonNull View view) {
        this.rootView = rootView;
        this.colorListContainer = colorListContainer;
        this.imageAdjustmentLayout = imageAdjustmentLayout;
        this.imageChangeLayout = imageChangeLayout;
        this.imageEditOptionsLayout = imageEditOptionsLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Provides instance of the ImageSelectionLayoutBinding class to create image_selection_layout, which is
     * a child view inflated under parent root view.
     *
     * @param layoutInflater LayoutInflater object used to inflate layout.
     *
     * @return instance of the ImageSelectionLayoutBinding class used to bind view identifiers of image_selection_layout.xml layout file.
     *
     * @see ImageSelectionLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates image_selection_layout.xml layout file in provided parent root view to provide
     * access of its views and identifiers using ViewBinding utils class.
     *
     * @param layoutInflater LayoutInflater object used to inflate layout.
     * @param parent parent viewGroup in which child will be inflated.
     * @param attachToRoot boolean value defining whether to add view to parent or not.
     *
     * @return instance of the ImageSelectionLayoutBinding class used to bind view identifiers of image_selection_layout.xml layout file.
     */
    @NonNull
    public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot true would return the parent instead of the layout root.
        // Attaching is therefore done by hand below, so bind always gets the root.
        final View root = layoutInflater.inflate(R.layout.image_selection_layout, parent, false);
        // A true attachToRoot needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ImageSelectionLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.color_list_container;
            ConstraintLayout colorListContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorListContainer == null) {
                break missingId;
            }

            id = R.id.image_adjustment_layout;
            ConstraintLayout imageAdjustmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageAdjustmentLayout == null) {
                break missingId;
            }

            id = R.id.image_change_layout;
            ConstraintLayout imageChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageChangeLayout == null) {
                break missingId;
            }

            // No lookup here because the child search never matches the root's own id. The root is
            // used directly, and id is not updated, so this view can never be reported missing.
            ConstraintLayout imageEditOptionsLayout = (ConstraintLayout) rootView;

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Both casts require the root to be a ConstraintLayout. Any other type throws
            // ClassCastException instead of the missing-id error.
            return new ImageSelectionLayoutBinding((ConstraintLayout) rootView, colorListContainer,
                    imageAdjustmentLayout, imageChangeLayout, imageEditOptionsLayout, view);
        }
        // id here is the first id in lookup order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
