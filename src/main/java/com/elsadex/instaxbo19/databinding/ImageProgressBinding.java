/*
 * Binds the image_progress layout, exposing its ConstraintLayout root, a ProgressBar in progresBar
 * and a TextView in progressText. Inflation goes through bind, which requires both children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding wrapper class for a constraint layout file
 * holding a progress bar and its text.
 */
public final class ImageProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progresBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageProgressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated without attaching and added to parent afterwards only when
        // attachToParent is true. That case requires a non-null parent.
        View rootView = inflater.inflate(R.layout.image_progress, parent, false);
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

    private ImageProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progresBar,
            @NonNull TextView progressText
    ) {
        this.rootView = rootView;
        this.progresBar = progresBar;
        this.progressText = progressText;
    }

    @NonNull
    public static ImageProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progres_bar, then progressText. id holds whichever was tried last, so a
        // layout lacking both views reports only progres_bar.
        missingId:
        {
            id = R.id.progres_bar;
            ProgressBar progresBar = ViewBindings.findChildViewById(rootView, R.id.progres_bar);
            if (progresBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);
            if (progressText == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if a view with
            // another root type is passed to bind.
            return new ImageProgressBinding((ConstraintLayout) rootView, progresBar, progressText);
        }
        // Runs only after a break from the block above, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
