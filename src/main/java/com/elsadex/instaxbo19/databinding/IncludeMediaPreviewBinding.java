/*
 * Binds the include_media_preview layout: a ConstraintLayout root, the ImageView ivProgress, the
 * RelativeLayout mediaArea and a Media3 PlayerView named videoView. Callers can inflate the
 * layout, optionally into a parent, or bind an existing view. Either way, bind checks for all
 * three children in order. It then builds the binding or throws a NullPointerException naming the
 * missing resource.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding wrapper class for the media preview layout file.
 */
public final class IncludeMediaPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProgress;

    @NonNull
    public final RelativeLayout mediaArea;

    @NonNull
    public final PlayerView videoView;

    @NonNull
    public static IncludeMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMediaPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached, then added by hand when attachToParent is true. A null parent in
        // that case makes addView throw.
        View rootView = inflater.inflate(R.layout.include_media_preview, parent, false);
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

    private IncludeMediaPreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivProgress,
            @NonNull RelativeLayout mediaArea,
            @NonNull PlayerView videoView
    ) {
        this.rootView = rootView;
        this.ivProgress = ivProgress;
        this.mediaArea = mediaArea;
        this.videoView = videoView;
    }

    @NonNull
    public static IncludeMediaPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_progress, mediaArea, videoView, and id is updated first each
        // time. So if videoView is absent after the other two succeed, the message names
        // videoView.
        missingId:
        {
            id = R.id.iv_progress;
            ImageView ivProgress = ViewBindings.findChildViewById(rootView, R.id.iv_progress);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.mediaArea;
            RelativeLayout mediaArea = ViewBindings.findChildViewById(rootView, R.id.mediaArea);
            if (mediaArea == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null, which is what lets the fields
            // be declared non-null.
            return new IncludeMediaPreviewBinding((ConstraintLayout) rootView, ivProgress, mediaArea,
                videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
