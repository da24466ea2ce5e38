/*
 * View binding for the item_print_ec_gallery layout. inflate builds the view tree, bind looks up
 * ten required children by id, and the private constructor stores them in final fields next to the
 * root. bind checks the ids in a fixed order inside a labeled block. The first lookup that returns
 * null leaves the block, and that id's resource name goes into a NullPointerException, so a layout
 * missing any child fails at bind time rather than on first use. The root must be a
 * ConstraintLayout, and it also serves as ltContainer.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewGalleryLite;

public final class ItemPrintEcGalleryBinding implements ViewBinding {
    /**
     * The same object as ltContainer, because bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glBottom;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final Guideline glSelectionGuidlineStart;

    @NonNull
    public final Guideline glSelectionGuidlineTop;

    @NonNull
    public final InstaxMiniCardViewGalleryLite instaxCardView;

    @NonNull
    public final ImageView ivFavouriteIcon;

    @NonNull
    public final ImageView ivQRVideoIcon;

    @NonNull
    public final ImageView ivUploadFailedIcon;

    @NonNull
    public final ConstraintLayout ltContainer;

    @NonNull
    public final ToggleButton tbSelectionBadge;

    @NonNull
    public static ItemPrintEcGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and the inflater builds no layout
        // params for it from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintEcGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand. A non-null parent still lets the
        // inflater build layout params, but attachToParent true needs a non-null parent because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.item_print_ec_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw NullPointerException if the inflated layout lacks any required id.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemPrintEcGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
            @NonNull Guideline glSelectionGuidlineStart, @NonNull Guideline glSelectionGuidlineTop,
            @NonNull InstaxMiniCardViewGalleryLite instaxCardView,
            @NonNull ImageView ivFavouriteIcon, @NonNull ImageView ivQRVideoIcon,
            @NonNull ImageView ivUploadFailedIcon, @NonNull ConstraintLayout ltContainer,
            @NonNull ToggleButton tbSelectionBadge) {
        this.rootView = rootView;
        this.glBottom = glBottom;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.glSelectionGuidlineStart = glSelectionGuidlineStart;
        this.glSelectionGuidlineTop = glSelectionGuidlineTop;
        this.instaxCardView = instaxCardView;
        this.ivFavouriteIcon = ivFavouriteIcon;
        this.ivQRVideoIcon = ivQRVideoIcon;
        this.ivUploadFailedIcon = ivUploadFailedIcon;
        this.ltContainer = ltContainer;
        this.tbSelectionBadge = tbSelectionBadge;
    }

    @NonNull
    public static ItemPrintEcGalleryBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id in `id`.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing, since only
            // the first one is named.
            id = R.id.gl_bottom;
            // The generic return type is cast on assignment, so a view with this id but a
            // different class fails with ClassCastException, not the missing-view error.
            Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
            if (glBottom == null) {
                break missingId;
            }

            id = R.id.gl_left;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.gl_right;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.gl_selection_guidline_start;
            Guideline glSelectionGuidlineStart = ViewBindings.findChildViewById(rootView, id);
            if (glSelectionGuidlineStart == null) {
                break missingId;
            }

            id = R.id.gl_selection_guidline_top;
            Guideline glSelectionGuidlineTop = ViewBindings.findChildViewById(rootView, id);
            if (glSelectionGuidlineTop == null) {
                break missingId;
            }

            id = R.id.instax_card_view;
            InstaxMiniCardViewGalleryLite instaxCardView = ViewBindings.findChildViewById(rootView, id);
            if (instaxCardView == null) {
                break missingId;
            }

            id = R.id.iv_favourite_icon;
            ImageView ivFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFavouriteIcon == null) {
                break missingId;
            }

            id = R.id.iv_QRVideo_icon;
            ImageView ivQRVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivQRVideoIcon == null) {
                break missingId;
            }

            id = R.id.iv_upload_failed_icon;
            ImageView ivUploadFailedIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadFailedIcon == null) {
                break missingId;
            }

            // Not looked up: the root itself is cast, so a root of any other class throws
            // ClassCastException here, before tb_selection_badge is checked.
            ConstraintLayout ltContainer = (ConstraintLayout) rootView;

            id = R.id.tb_selection_badge;
            ToggleButton tbSelectionBadge = ViewBindings.findChildViewById(rootView, id);
            if (tbSelectionBadge == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ItemPrintEcGalleryBinding((ConstraintLayout) rootView, glBottom, glLeft,
                    glRight, glSelectionGuidlineStart, glSelectionGuidlineTop, instaxCardView,
                    ivFavouriteIcon, ivQRVideoIcon, ivUploadFailedIcon, ltContainer,
                    tbSelectionBadge);
        }
        // Reached only through a break. For example, if gl_left is missing, id still holds
        // R.id.gl_left, and the message ends in the package-qualified name of the form
        // package:id/gl_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
