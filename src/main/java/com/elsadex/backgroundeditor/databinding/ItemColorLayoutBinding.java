/*
 * Binds a small item layout made of a ConstraintLayout root with two ImageViews found under the
 * ids color_icon and focus_tick_icon. inflate builds the tree and calls bind, which looks up both
 * children in that order and either returns a binding holding them or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

public final class ItemColorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView colorIcon;

    @NonNull
    public final ImageView focusTickIcon;

    private ItemColorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView colorIcon, @NonNull ImageView focusTickIcon) {
        this.rootView = rootView;
        this.colorIcon = colorIcon;
        this.focusTickIcon = focusTickIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching lets the root's layout attributes become that
        // parent's LayoutParams; attaching is left to the next step, which needs a non-null
        // parent.
        final View root = layoutInflater.inflate(R.layout.item_color_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemColorLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // If both icons are missing, id still holds color_icon when the block is left, since that
        // lookup runs first and breaks before the second is tried.
        missingId: {
            id = R.id.color_icon;
            ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
            if (colorIcon == null) {
                break missingId;
            }

            id = R.id.focus_tick_icon;
            ImageView focusTickIcon = ViewBindings.findChildViewById(rootView, id);
            if (focusTickIcon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type fails with
            // ClassCastException even when both icons exist.
            return new ItemColorLayoutBinding((ConstraintLayout) rootView, colorIcon, focusTickIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
