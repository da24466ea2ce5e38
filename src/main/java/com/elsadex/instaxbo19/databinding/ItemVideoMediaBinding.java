/*
 * View binding for the item_video_media layout with a ConstraintLayout root. inflate builds the
 * tree, and bind finds thirteen required children: eight guidelines, three image views, a nested
 * ConstraintLayout and a FrameLayout. The private constructor stores them in final fields. bind
 * checks the ids in order, and the first null leaves the labeled block. The id left over is turned
 * into a resource name for a NullPointerException, so a successful bind guarantees every field is
 * non-null.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemVideoMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glineHorBottom;

    @NonNull
    public final Guideline glineHorTop;

    @NonNull
    public final Guideline glineImgHorBottom;

    @NonNull
    public final Guideline glineImgHorTop;

    @NonNull
    public final Guideline glineImgVerEnd;

    @NonNull
    public final Guideline glineImgVerStart;

    @NonNull
    public final Guideline glineVerEnd;

    @NonNull
    public final Guideline glineVerStart;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgvSelectionBg;

    @NonNull
    public final ImageView imgvThumbnail;

    @NonNull
    public final ConstraintLayout selectedView;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public static ItemVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root with no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true. Adding to parent happens only
        // after, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if any of the thirteen ids is absent from the inflated tree.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemVideoMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glineHorBottom, @NonNull Guideline glineHorTop,
            @NonNull Guideline glineImgHorBottom, @NonNull Guideline glineImgHorTop,
            @NonNull Guideline glineImgVerEnd, @NonNull Guideline glineImgVerStart,
            @NonNull Guideline glineVerEnd, @NonNull Guideline glineVerStart,
            @NonNull ImageView imgPic, @NonNull ImageView imgvSelectionBg,
            @NonNull ImageView imgvThumbnail, @NonNull ConstraintLayout selectedView,
            @NonNull FrameLayout videoContainer) {
        this.rootView = rootView;
        this.glineHorBottom = glineHorBottom;
        this.glineHorTop = glineHorTop;
        this.glineImgHorBottom = glineImgHorBottom;
        this.glineImgHorTop = glineImgHorTop;
        this.glineImgVerEnd = glineImgVerEnd;
        this.glineImgVerStart = glineImgVerStart;
        this.glineVerEnd = glineVerEnd;
        this.glineVerStart = glineVerStart;
        this.imgPic = imgPic;
        this.imgvSelectionBg = imgvSelectionBg;
        this.imgvThumbnail = imgvThumbnail;
        this.selectedView = selectedView;
        this.videoContainer = videoContainer;
    }

    @NonNull
    public static ItemVideoMediaBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id in `id`.
        int id;
        missingId: {
            // The first four gline ids are the same R.id constants used by other item layouts. The
            // search is limited to this rootView, so they refer to this layout's own guidelines.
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

            // The img guidelines are checked after the outer pair and before the outer vertical
            // pair. This order decides which id is named if several are missing.
            id = R.id.gline_img_hor_bottom;
            Guideline glineImgHorBottom = ViewBindings.findChildViewById(rootView, id);
            if (glineImgHorBottom == null) {
                break missingId;
            }

            id = R.id.gline_img_hor_top;
            Guideline glineImgHorTop = ViewBindings.findChildViewById(rootView, id);
            if (glineImgHorTop == null) {
                break missingId;
            }

            id = R.id.gline_img_ver_end;
            Guideline glineImgVerEnd = ViewBindings.findChildViewById(rootView, id);
            if (glineImgVerEnd == null) {
                break missingId;
            }

            id = R.id.gline_img_ver_start;
            Guideline glineImgVerStart = ViewBindings.findChildViewById(rootView, id);
            if (glineImgVerStart == null) {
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

            // imgPic uses a camelCase resource id, so R.id.imgPic must match that exact name in
            // the layout.
            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgv_selection_bg;
            ImageView imgvSelectionBg = ViewBindings.findChildViewById(rootView, id);
            if (imgvSelectionBg == null) {
                break missingId;
            }

            id = R.id.imgv_thumbnail;
            ImageView imgvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgvThumbnail == null) {
                break missingId;
            }

            // Found under the root by id, so the cast on assignment applies to this nested view,
            // not to rootView.
            id = R.id.selectedView;
            ConstraintLayout selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.video_container;
            // The last lookup. If it fails, the twelve views already found are dropped and nothing
            // is constructed.
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, even after all lookups succeeded.
            return new ItemVideoMediaBinding((ConstraintLayout) rootView, glineHorBottom,
                    glineHorTop, glineImgHorBottom, glineImgHorTop, glineImgVerEnd, glineImgVerStart,
                    glineVerEnd, glineVerStart, imgPic, imgvSelectionBg, imgvThumbnail,
                    selectedView, videoContainer);
        }
        // For example, if only video_container is missing, all twelve earlier checks pass, id ends
        // as R.id.video_container, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers need no null
        // check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
