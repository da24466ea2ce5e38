/*
 * Wraps an inflated card layout whose root is a ConstraintLayout and gives typed, non-null access
 * to two ImageViews, two RelativeLayouts and eight Guideline children. Both inflate overloads end
 * in bind, which looks up each required child by id under the root in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Every field is final and set once, so a binding reflects only the view tree it
 * was built from; a rebuilt tree needs a new call to inflate or bind.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance; callers
 * reach child views through the public fields and the root through getRoot.
 */
public final class InstaxPortraitCardLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of any
     * other type fails with ClassCastException instead of producing a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardForegroundImage;

    @NonNull
    public final RelativeLayout contentHolder;

    @NonNull
    public final ImageView contentShadow;

    @NonNull
    public final RelativeLayout instaxPortraitCardLayout;

    /**
     * Holds the same object as rootView, because bind takes it from the root rather than looking
     * it up by id, so this field can never cause the missing-view error.
     */
    @NonNull
    public final ConstraintLayout portraitCardContainer;

    /**
     * This and the seven Guideline fields after it are found by id like the other children, and
     * bind throws if any one of them is absent from the layout.
     */
    @NonNull
    public final Guideline vefinatingBottomEndGuideLine;

    @NonNull
    public final Guideline veginatingBottomStartGuideLine;

    @NonNull
    public final Guideline veginatingTopStartGuideLine;

    @NonNull
    public final Guideline viginatinRightStartGuideLine;

    @NonNull
    public final Guideline viginatingLeftEndGuideLine;

    @NonNull
    public final Guideline viginatingLeftStartGuideLine;

    @NonNull
    public final Guideline viginatingRightEndGuideLine;

    @NonNull
    public final Guideline viginatingTopEndGuideLine;

    /**
     * Only stores references; every lookup and null check has already happened in bind before this
     * runs.
     */
    private InstaxPortraitCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardForegroundImage, @NonNull RelativeLayout contentHolder,
            @NonNull ImageView contentShadow, @NonNull RelativeLayout instaxPortraitCardLayout,
            @NonNull ConstraintLayout portraitCardContainer,
            @NonNull Guideline vefinatingBottomEndGuideLine,
            @NonNull Guideline veginatingBottomStartGuideLine,
            @NonNull Guideline veginatingTopStartGuideLine,
            @NonNull Guideline viginatinRightStartGuideLine,
            @NonNull Guideline viginatingLeftEndGuideLine,
            @NonNull Guideline viginatingLeftStartGuideLine,
            @NonNull Guideline viginatingRightEndGuideLine,
            @NonNull Guideline viginatingTopEndGuideLine) {
        this.rootView = rootView;
        this.cardForegroundImage = cardForegroundImage;
        this.contentHolder = contentHolder;
        this.contentShadow = contentShadow;
        this.instaxPortraitCardLayout = instaxPortraitCardLayout;
        this.portraitCardContainer = portraitCardContainer;
        this.vefinatingBottomEndGuideLine = vefinatingBottomEndGuideLine;
        this.veginatingBottomStartGuideLine = veginatingBottomStartGuideLine;
        this.veginatingTopStartGuideLine = veginatingTopStartGuideLine;
        this.viginatinRightStartGuideLine = viginatinRightStartGuideLine;
        this.viginatingLeftEndGuideLine = viginatingLeftEndGuideLine;
        this.viginatingLeftStartGuideLine = viginatingLeftStartGuideLine;
        this.viginatingRightEndGuideLine = viginatingRightEndGuideLine;
        this.viginatingTopEndGuideLine = viginatingTopEndGuideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root receives no LayoutParams from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static InstaxPortraitCardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InstaxPortraitCardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false still lets the root's layout attributes be turned
        // into LayoutParams for that parent type, while the actual attach is done separately
        // below; when attachToRoot is true, parent must be non-null because addView is called on
        // it.
        final View root = layoutInflater.inflate(R.layout.instax_portrait_card_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        // bind runs after any attach, so if a required child is missing the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, provided that view is a
     * ConstraintLayout containing every required child id.
     */
    @NonNull
    public static InstaxPortraitCardLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Each lookup sets id first, so leaving the block leaves id holding the missing one;
        // checks run in declaration order, so if content_shadow and instax_portrait_card_layout
        // were both absent the message would name only content_shadow.
        missingId: {
            id = R.id.card_foreground_image;
            ImageView cardForegroundImage = ViewBindings.findChildViewById(rootView, id);
            if (cardForegroundImage == null) {
                break missingId;
            }

            id = R.id.contentHolder;
            RelativeLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.content_shadow;
            ImageView contentShadow = ViewBindings.findChildViewById(rootView, id);
            if (contentShadow == null) {
                break missingId;
            }

            id = R.id.instax_portrait_card_layout;
            RelativeLayout instaxPortraitCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (instaxPortraitCardLayout == null) {
                break missingId;
            }

            // The root itself serves as this container, so there is no lookup and no null check
            // for it.
            ConstraintLayout portraitCardContainer = (ConstraintLayout) rootView;

            id = R.id.vefinating_bottom_end_guide_line;
            Guideline vefinatingBottomEndGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (vefinatingBottomEndGuideLine == null) {
                break missingId;
            }

            id = R.id.veginating_bottom_start_guide_line;
            Guideline veginatingBottomStartGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (veginatingBottomStartGuideLine == null) {
                break missingId;
            }

            id = R.id.veginating_top_start_guide_line;
            Guideline veginatingTopStartGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (veginatingTopStartGuideLine == null) {
                break missingId;
            }

            id = R.id.viginatin_right_start_guide_line;
            Guideline viginatinRightStartGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (viginatinRightStartGuideLine == null) {
                break missingId;
            }

            id = R.id.viginating_left_end_guide_line;
            Guideline viginatingLeftEndGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (viginatingLeftEndGuideLine == null) {
                break missingId;
            }

            id = R.id.viginating_left_start_guide_line;
            Guideline viginatingLeftStartGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (viginatingLeftStartGuideLine == null) {
                break missingId;
            }

            id = R.id.viginating_right_end_guide_line;
            Guideline viginatingRightEndGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (viginatingRightEndGuideLine == null) {
                break missingId;
            }

            id = R.id.viginating_top_end_guide_line;
            Guideline viginatingTopEndGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (viginatingTopEndGuideLine == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root is passed twice, once as
            // rootView and once as portraitCardContainer.
            return new InstaxPortraitCardLayoutBinding((ConstraintLayout) rootView,
                    cardForegroundImage, contentHolder, contentShadow, instaxPortraitCardLayout,
                    portraitCardContainer, vefinatingBottomEndGuideLine,
                    veginatingBottomStartGuideLine, veginatingTopStartGuideLine,
                    viginatinRightStartGuideLine, viginatingLeftEndGuideLine,
                    viginatingLeftStartGuideLine, viginatingRightEndGuideLine,
                    viginatingTopEndGuideLine);
        }
        // Converts the numeric id into its full resource name so the message shows a readable
        // identifier instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
