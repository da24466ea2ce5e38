/*
 * Wraps the grid_item layout so callers get its RelativeLayout root and its camera_icon ImageView
 * as typed fields instead of repeated view lookups. Callers either inflate the layout through one
 * of the inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind checks that the child is present and throws if it is not.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding wrapper class for a grid item layout file.
 * Binds a single ImageView.
 */
public final class GridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false lets parent supply layout parameters without attaching the view.
        // The view is added below only when asked, so a null parent with attachToParent true fails
        // on addView.
        View rootView = inflater.inflate(R.layout.grid_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraIcon) {
        this.rootView = rootView;
        this.cameraIcon = cameraIcon;
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break out of this block reports exactly which
        // view was missing.
        missingId:
        {
            id = R.id.camera_icon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, R.id.camera_icon);
            if (cameraIcon == null) {
                break missingId;
            }

            return new GridItemBinding((RelativeLayout) rootView, cameraIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
