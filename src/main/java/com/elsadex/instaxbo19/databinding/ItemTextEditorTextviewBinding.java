/*
 * View binding for the item_text_editor_textview layout, whose root is a FrameLayout. inflate
 * creates the view tree, and bind finds six required children: an AutoResizeTextView, three
 * FrameLayouts and two ImageViews. The private constructor then stores them in final fields. The
 * lookups run in a fixed order and stop at the first null. That id's resource name is then thrown
 * in a NullPointerException, so no binding is built for an incomplete layout.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.AutoResizeTextView;

public final class ItemTextEditorTextviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoResizeTextView contentTextView;

    @NonNull
    public final FrameLayout textBackground;

    @NonNull
    public final ImageView textViewClose;

    @NonNull
    public final ImageView textViewExpansion;

    @NonNull
    public final FrameLayout txtFrameBorder;

    @NonNull
    public final FrameLayout txtFrameLayout;

    @NonNull
    public static ItemTextEditorTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextEditorTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. When attachToParent is true, the root is added to parent
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_text_editor_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemTextEditorTextviewBinding(@NonNull FrameLayout rootView,
            @NonNull AutoResizeTextView contentTextView, @NonNull FrameLayout textBackground,
            @NonNull ImageView textViewClose, @NonNull ImageView textViewExpansion,
            @NonNull FrameLayout txtFrameBorder, @NonNull FrameLayout txtFrameLayout) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.textBackground = textBackground;
        this.textViewClose = textViewClose;
        this.textViewExpansion = textViewExpansion;
        this.txtFrameBorder = txtFrameBorder;
        this.txtFrameLayout = txtFrameLayout;
    }

    @NonNull
    public static ItemTextEditorTextviewBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id in `id`.
        int id;
        missingId: {
            // contentTextView is checked first, so if it and a later view are both absent,
            // content_text_view is the one reported.
            id = R.id.content_text_view;
            // The class is cast on assignment, so a plain TextView under this id throws
            // ClassCastException rather than the missing-view error.
            AutoResizeTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.text_background;
            FrameLayout textBackground = ViewBindings.findChildViewById(rootView, id);
            if (textBackground == null) {
                break missingId;
            }

            id = R.id.text_view_close;
            ImageView textViewClose = ViewBindings.findChildViewById(rootView, id);
            if (textViewClose == null) {
                break missingId;
            }

            id = R.id.text_view_expansion;
            ImageView textViewExpansion = ViewBindings.findChildViewById(rootView, id);
            if (textViewExpansion == null) {
                break missingId;
            }

            id = R.id.txt_frame_border;
            FrameLayout txtFrameBorder = ViewBindings.findChildViewById(rootView, id);
            if (txtFrameBorder == null) {
                break missingId;
            }

            id = R.id.txt_frame_layout;
            FrameLayout txtFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtFrameLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemTextEditorTextviewBinding((FrameLayout) rootView, contentTextView,
                    textBackground, textViewClose, textViewExpansion, txtFrameBorder,
                    txtFrameLayout);
        }
        // For example, if text_view_close is absent, id holds R.id.text_view_close and the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
