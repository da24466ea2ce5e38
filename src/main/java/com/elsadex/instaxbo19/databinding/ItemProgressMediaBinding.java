/*
 * View binding for the item_progress_media layout. inflate builds the tree from its resource, and
 * bind finds seven required children: four guidelines, two image views and a plain view. The
 * private constructor stores them with the ConstraintLayout root. bind runs the lookups in order
 * and stops at the first null. It reports that view's resource name in a NullPointerException, so
 * callers get either a full binding or an exception, never a partly filled one.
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

import com.elsadex.instaxbo19.R;

public final class ItemProgressMediaBinding implements ViewBinding {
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

    /**
     * Typed as plain View, so the layout may use any view class for this id without a cast
     * failure.
     */
    @NonNull
    public final View viewBgColor;

    @NonNull
    public static ItemProgressMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, so attaching requires a parent.
        View root = inflater.inflate(R.layout.item_progress_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemProgressMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glineHorBottom, @NonNull Guideline glineHorTop,
            @NonNull Guideline glineVerEnd, @NonNull Guideline glineVerStart,
            @NonNull ImageView imgvLoader, @NonNull ImageView imgvSelectionBg,
            @NonNull View viewBgColor) {
        this.rootView = rootView;
        this.glineHorBottom = glineHorBottom;
        this.glineHorTop = glineHorTop;
        this.glineVerEnd = glineVerEnd;
        this.glineVerStart = glineVerStart;
        this.imgvLoader = imgvLoader;
        this.imgvSelectionBg = imgvSelectionBg;
        this.viewBgColor = viewBgColor;
    }

    @NonNull
    public static ItemProgressMediaBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id in `id`.
        int id;
        missingId: {
            // These R.id constants are shared with other layouts that use the same names. The
            // lookup only searches under this rootView, so an equal id elsewhere does not
            // interfere.
            id = R.id.gline_hor_bottom;
            Guideline glineHorBottom = ViewBindings.findChildViewById(rootView, id);
            if (glineHorBottom == null) {
                break missingId;
            }

            id = R.id.gline_hor_top;
            Guideline glineHorTop = ViewBindings.findChildViewById(rootView, id);
            if (glineHorTop == null) {
                break missingId;
            }

            id = R.id.gline_ver_end;
            Guideline glineVerEnd = ViewBindings.findChildViewById(rootView, id);
            if (glineVerEnd == null) {
                break missingId;
            }

            id = R.id.gline_ver_start;
            Guideline glineVerStart = ViewBindings.findChildViewById(rootView, id);
            if (glineVerStart == null) {
                break missingId;
            }

            id = R.id.imgv_loader;
            // A view with this id that is not an ImageView throws ClassCastException on
            // assignment, not the missing-view error.
            ImageView imgvLoader = ViewBindings.findChildViewById(rootView, id);
            if (imgvLoader == null) {
                break missingId;
            }

            id = R.id.imgv_selection_bg;
            ImageView imgvSelectionBg = ViewBindings.findChildViewById(rootView, id);
            if (imgvSelectionBg == null) {
                break missingId;
            }

            id = R.id.view_bg_color;
            View viewBgColor = ViewBindings.findChildViewById(rootView, id);
            if (viewBgColor == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemProgressMediaBinding((ConstraintLayout) rootView, glineHorBottom,
                    glineHorTop, glineVerEnd, glineVerStart, imgvLoader, imgvSelectionBg,
                    viewBgColor);
        }
        // For example, if only imgv_loader is missing, the four guideline lookups pass, id is
        // R.id.imgv_loader, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
