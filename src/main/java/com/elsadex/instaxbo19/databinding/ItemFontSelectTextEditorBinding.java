/*
 * Wraps the item_font_select_text_editor layout: a FrameLayout root holding an image, an outline
 * view and a text preview, each exposed as a final field. inflate creates the view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up the three children in a
 * fixed order and builds the object only when all three are present. Callers that already own the
 * inflated view can call bind directly.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFontSelectTextEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView baseImage;

    @NonNull
    public final View focusOutline;

    @NonNull
    public final TextView textPreview;

    private ItemFontSelectTextEditorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView baseImage,
                                            @NonNull View focusOutline, @NonNull TextView textPreview) {
        this.rootView = rootView;
        this.baseImage = baseImage;
        this.focusOutline = focusOutline;
        this.textPreview = textPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added through
     * parent.addView after inflation rather than by the inflater.
     */
    @NonNull
    public static ItemFontSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.elsadex.instaxbo19.R.layout.item_font_select_text_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontSelectTextEditorBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run base_image, then focus_outline, then text_preview, and the first null leaves
        // id on that view before jumping to the exception below. Example: a layout lacking both
        // focus_outline and text_preview reports only focus_outline.
        missingId: {
            id = com.elsadex.instaxbo19.R.id.base_image;
            AppCompatImageView baseImage = ViewBindings.findChildViewById(rootView, id);
            if (baseImage == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.focus_outline;
            View focusOutline = ViewBindings.findChildViewById(rootView, id);
            if (focusOutline == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.text_preview;
            TextView textPreview = ViewBindings.findChildViewById(rootView, id);
            if (textPreview == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so this binding fits only a layout whose top
            // element is a FrameLayout or one of its subclasses.
            return new ItemFontSelectTextEditorBinding((FrameLayout) rootView, baseImage, focusOutline, textPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
