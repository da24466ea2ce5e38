/*
 * Binds the image_list_unit_cell layout, a ConstraintLayout root holding an ImageView, four
 * Guidelines and an inner ConstraintLayout, and exposes them as final fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each of the six children
 * in a fixed order and constructs the binding only when every one is found. The first missing
 * child stops the lookup and is named in a NullPointerException, so a partly filled binding is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding wrapper class for a constraint layout file.
 */
public final class ImageListUnitCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView capturedImage;

    @NonNull
    public final Guideline guidelineCardImageBottom;

    @NonNull
    public final Guideline guidelineCardImageLeft;

    @NonNull
    public final Guideline guidelineCardImageRight;

    @NonNull
    public final Guideline guidelineCardImageTop;

    @NonNull
    public final ConstraintLayout image;

    @NonNull
    public static ImageListUnitCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no parent layout parameters and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListUnitCellBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached even when attachToParent is true, then added by hand
        // below. parent must be non-null in that case or addView throws.
        View rootView = inflater.inflate(R.layout.image_list_unit_cell, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ImageListUnitCellBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView capturedImage,
            @NonNull Guideline guidelineCardImageBottom,
            @NonNull Guideline guidelineCardImageLeft,
            @NonNull Guideline guidelineCardImageRight,
            @NonNull Guideline guidelineCardImageTop,
            @NonNull ConstraintLayout image
    ) {
        this.rootView = rootView;
        this.capturedImage = capturedImage;
        this.guidelineCardImageBottom = guidelineCardImageBottom;
        this.guidelineCardImageLeft = guidelineCardImageLeft;
        this.guidelineCardImageRight = guidelineCardImageRight;
        this.guidelineCardImageTop = guidelineCardImageTop;
        this.image = image;
    }

    @NonNull
    public static ImageListUnitCellBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so after a break id names the failing view.
        // For example, if guideline_card_image_left is absent, the message carries that resource
        // name and the remaining lookups are skipped.
        missingId:
        {
            id = R.id.capturedImage;
            ImageView capturedImage = ViewBindings.findChildViewById(rootView, R.id.capturedImage);
            if (capturedImage == null) {
                break missingId;
            }

            id = R.id.guideline_card_image_bottom;
            Guideline guidelineCardImageBottom = ViewBindings.findChildViewById(rootView, R.id.guideline_card_image_bottom);
            if (guidelineCardImageBottom == null) {
                break missingId;
            }

            id = R.id.guideline_card_image_left;
            Guideline guidelineCardImageLeft = ViewBindings.findChildViewById(rootView, R.id.guideline_card_image_left);
            if (guidelineCardImageLeft == null) {
                break missingId;
            }

            id = R.id.guideline_card_image_right;
            Guideline guidelineCardImageRight = ViewBindings.findChildViewById(rootView, R.id.guideline_card_image_right);
            if (guidelineCardImageRight == null) {
                break missingId;
            }

            id = R.id.guideline_card_image_top;
            Guideline guidelineCardImageTop = ViewBindings.findChildViewById(rootView, R.id.guideline_card_image_top);
            if (guidelineCardImageTop == null) {
                break missingId;
            }

            id = R.id.image;
            ConstraintLayout image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ImageListUnitCellBinding((ConstraintLayout) rootView, capturedImage,
                guidelineCardImageBottom, guidelineCardImageLeft, guidelineCardImageRight,
                guidelineCardImageTop, image);
        }
        // Reached only through a break. getResourceName turns the stored integer id back into its
        // full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
