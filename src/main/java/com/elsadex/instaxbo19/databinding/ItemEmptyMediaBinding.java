/*
 * Holds typed references to the seven child views of the item_empty_media layout and its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attach) to bind(root), and bind can also be
 * called directly on a view that is already inflated. bind resolves every view before it
 * constructs the object, so an instance exists only when all seven were found. A missing view ends
 * in a NullPointerException that names its resource. The private constructor sets every field
 * once.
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

/**
 * The class is final and its only constructor is private, so instances come only from bind.
 */
@SuppressWarnings("ALL")
public final class ItemEmptyMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glineHorBottom;

    @NonNull
    public final Guideline glineHorTop;

    @NonNull
    public final Guideline glineVerEnd;

    @NonNull
    public final Guideline glineVerStart;

    @NonNull
    public final ImageView imgvLoader;

    @NonNull
    public final ImageView imgvSelectionBg;

    @NonNull
    public final View viewBgColor;

    /**
     * The parameters follow the same order in which bind looks the views up, and each argument has
     * already passed a null check there.
     */
    private ItemEmptyMediaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glineHorBottom,
            @NonNull Guideline glineHorTop, @NonNull Guideline glineVerEnd, @NonNull Guideline glineVerStart,
            @NonNull ImageView imgvLoader, @NonNull ImageView imgvSelectionBg, @NonNull View viewBgColor) {
        this.rootView = rootView;
        this.glineHorBottom = glineHorBottom;
        this.glineHorTop = glineHorTop;
        this.glineVerEnd = glineVerEnd;
        this.glineVerStart = glineVerStart;
        this.imgvLoader = imgvLoader;
        this.imgvSelectionBg = imgvSelectionBg;
        this.viewBgColor = viewBgColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must place it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // always done below rather than by the inflater. When attachToParent is true, parent must
        // be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(com.elsadex.instaxbo19.R.layout.item_empty_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so the returned object refers to the same views
        // whether or not they were added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemEmptyMediaBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each step sets id first and then breaks out of this labelled block on null. Getting past
        // all seven checks returns the binding, so code after the block runs only when a view is
        // missing. Example: if imgv_loader is absent, id is left at R.id.imgv_loader and the four
        // guidelines already found are discarded.
        missingId: {
            id = com.elsadex.instaxbo19.R.id.glineHorBottom;
            Guideline glineHorBottom = ViewBindings.findChildViewById(rootView, id);
            if (glineHorBottom == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.glineHorTop;
            Guideline glineHorTop = ViewBindings.findChildViewById(rootView, id);
            if (glineHorTop == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.glineVerEnd;
            Guideline glineVerEnd = ViewBindings.findChildViewById(rootView, id);
            if (glineVerEnd == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.glineVerStart;
            Guideline glineVerStart = ViewBindings.findChildViewById(rootView, id);
            if (glineVerStart == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.imgv_loader;
            ImageView imgvLoader = ViewBindings.findChildViewById(rootView, id);
            if (imgvLoader == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.imgv_selection_bg;
            ImageView imgvSelectionBg = ViewBindings.findChildViewById(rootView, id);
            if (imgvSelectionBg == null) {
                break missingId;
            }
            id = com.elsadex.instaxbo19.R.id.viewBgColor;
            View viewBgColor = ViewBindings.findChildViewById(rootView, id);
            if (viewBgColor == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemEmptyMediaBinding((ConstraintLayout) rootView, glineHorBottom, glineHorTop, glineVerEnd,
                    glineVerStart, imgvLoader, imgvSelectionBg, viewBgColor);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
