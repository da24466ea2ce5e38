/*
 * Binds the layout sublayout_save_to_gallery_image_edit_preview, exposing its three identified
 * child views as typed final fields. inflate inflates the layout, attaches it to a parent only on
 * request, then calls bind. bind looks up each ID in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.CustomImageView;

public final class SublayoutSaveToGalleryImageEditPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout previewBackgroundColor;

    /**
     * CustomImageView is the project's own view class. A view of any other class under this ID
     * makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final CustomImageView previewBackgroundImage;

    @NonNull
    public final ImageView printedImagePreview;

    private SublayoutSaveToGalleryImageEditPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout previewBackgroundColor,
            @NonNull CustomImageView previewBackgroundImage, @NonNull ImageView printedImagePreview) {
        this.rootView = rootView;
        this.previewBackgroundColor = previewBackgroundColor;
        this.previewBackgroundImage = previewBackgroundImage;
        this.printedImagePreview = printedImagePreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SublayoutSaveToGalleryImageEditPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SublayoutSaveToGalleryImageEditPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so bind always receives the layout's
        // own root. Calling with attachToParent true and a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.sublayout_save_to_gallery_image_edit_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SublayoutSaveToGalleryImageEditPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // The three lookups run in this order. If previewBackgroundColor and printedImagePreview
        // are both absent, only previewBackgroundColor is reported.
        missingId: {
            id = R.id.previewBackgroundColor;
            FrameLayout previewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (previewBackgroundColor == null) {
                break missingId;
            }

            id = R.id.previewBackgroundImage;
            CustomImageView previewBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (previewBackgroundImage == null) {
                break missingId;
            }

            id = R.id.printedImagePreview;
            ImageView printedImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (printedImagePreview == null) {
                break missingId;
            }

            // Reached only after all three views were found. The cast requires the root to be a
            // ConstraintLayout.
            return new SublayoutSaveToGalleryImageEditPreviewBinding((ConstraintLayout) rootView,
                    previewBackgroundColor, previewBackgroundImage, printedImagePreview);
        }
        // The message ends with the package:type/entry resource name, for example
        // ":id/printedImagePreview" when that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
