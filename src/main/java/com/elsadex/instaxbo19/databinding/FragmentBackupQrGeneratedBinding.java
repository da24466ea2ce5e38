/*
 * Holds typed references to the views of the fragment_backup_qr_generated layout: an image view, a
 * text view and a nested top-bar binding under a ConstraintLayout root. Callers go through
 * inflate, which inflates the layout and hands the root to bind. bind looks up each child by id
 * and throws if any is absent, so a built instance has every field set.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentBackupQrGeneratedBinding implements ViewBinding {
    @NonNull
    public final ImageView imgvQRGenerated;
    @NonNull
    public final LayoutTopBarBinding layoutTopBar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvMessage;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private FragmentBackupQrGeneratedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvQRGenerated, @NonNull LayoutTopBarBinding layoutTopBar, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.imgvQRGenerated = imgvQRGenerated;
        this.layoutTopBar = layoutTopBar;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBackupQrGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentBackupQrGeneratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself afterward, so the root is
        // attached at most once; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_backup_qr_generated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackupQrGeneratedBinding bind(@NonNull View rootView2) {
        // Lookups run in a fixed order: image, then top bar, then message. id always holds the
        // last id tried, so the exception names the first missing view. For example, if the image
        // is found but layout_top_bar is not, id becomes id2 and the message names that id.
        int id = R.id.imgv_qr_generated;
        ImageView imgvQRGenerated = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imgvQRGenerated != null) {
            int id2 = R.id.layout_top_bar;
            View findChildViewById = ViewBindings.findChildViewById(rootView2, id2);
            if (findChildViewById != null) {
                // The included top bar is bound through its own binding class, which does its own
                // child lookups.
                LayoutTopBarBinding layoutTopBar = LayoutTopBarBinding.bind(findChildViewById);
                int id3 = R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (tvMessage != null) {
                    // The cast assumes the layout's top element is a ConstraintLayout.
                    return new FragmentBackupQrGeneratedBinding((ConstraintLayout) rootView2, imgvQRGenerated, layoutTopBar, tvMessage);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
