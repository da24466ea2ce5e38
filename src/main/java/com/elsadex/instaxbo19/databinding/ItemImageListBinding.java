/*
 * Binds the item_image_list layout, whose root is a SquareRelativeLayout holding one thumbnail
 * ImageView. inflate builds the tree and passes it to bind. bind either returns a binding carrying
 * both views or throws when img_thumbnail is not found beneath the root.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.elsadex.imagepickerlibrary.compopnent.SquareRelativeLayout;

public final class ItemImageListBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imgThumbnail;

    private ItemImageListBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView imgThumbnail) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root by hand below; a null parent together with
        // attachToParent true throws on addView.
        View root = inflater.inflate(com.elsadex.instaxbo19.R.layout.item_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageListBinding bind(@NonNull View rootView) {
        // id holds the looked-up view so a missing one can be reported by name.
        int id;
        // With a single lookup the labelled block has one exit: a null thumbnail skips the
        // constructor and reaches the resource-name exception.
        missingId: {
            id = com.elsadex.instaxbo19.R.id.img_thumbnail;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root view is not a SquareRelativeLayout.
            return new ItemImageListBinding((SquareRelativeLayout) rootView, imgThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
