/*
 * Binds the color correction panel layout: a ConstraintLayout root holding three SeekBars, three
 * TextViews, a reset ImageView, an inner control ConstraintLayout and two Guidelines. inflate
 * creates the view tree and hands its root to bind, which fetches each required child by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. On success
 * the private constructor stores each reference in a final field, and editColorLayout is the root
 * again, so it and getRoot return the same view.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; holders read child
 * views from the public final fields.
 */
public final class ItemColorCorrectionLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView brightnessSeekbarText;

    @NonNull
    public final ImageView btnResetGradientEdit;

    @NonNull
    public final ConstraintLayout controlLayout;

    /**
     * Same object as rootView, taken directly from the root in bind and never looked up by id.
     */
    @NonNull
    public final ConstraintLayout editColorLayout;

    /**
     * The three SeekBar fields are plain references; nothing here sets a listener, range or
     * progress, so whoever holds the binding must configure them.
     */
    @NonNull
    public final SeekBar gradientBrightnessSeekBarSaveToGallery;

    @NonNull
    public final SeekBar gradientHueSeekBarSaveToGallery;

    @NonNull
    public final SeekBar gradientSaturationSeekBarSaveToGallery;

    /**
     * Required like every other child even though it only positions views; a layout lacking either
     * guideline makes bind throw.
     */
    @NonNull
    public final Guideline guideLineSeekBarEnd;

    @NonNull
    public final Guideline guideLineSeekBarStart;

    @NonNull
    public final TextView hueSeekbarText;

    @NonNull
    public final TextView saturationSeekbarText;

    private ItemColorCorrectionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView brightnessSeekbarText, @NonNull ImageView btnResetGradientEdit,
            @NonNull ConstraintLayout controlLayout, @NonNull ConstraintLayout editColorLayout,
            @NonNull SeekBar gradientBrightnessSeekBarSaveToGallery,
            @NonNull SeekBar gradientHueSeekBarSaveToGallery,
            @NonNull SeekBar gradientSaturationSeekBarSaveToGallery,
            @NonNull Guideline guideLineSeekBarEnd, @NonNull Guideline guideLineSeekBarStart,
            @NonNull TextView hueSeekbarText, @NonNull TextView saturationSeekbarText) {
        this.rootView = rootView;
        this.brightnessSeekbarText = brightnessSeekbarText;
        this.btnResetGradientEdit = btnResetGradientEdit;
        this.controlLayout = controlLayout;
        this.editColorLayout = editColorLayout;
        this.gradientBrightnessSeekBarSaveToGallery = gradientBrightnessSeekBarSaveToGallery;
        this.gradientHueSeekBarSaveToGallery = gradientHueSeekBarSaveToGallery;
        this.gradientSaturationSeekBarSaveToGallery = gradientSaturationSeekBarSaveToGallery;
        this.guideLineSeekBarEnd = guideLineSeekBarEnd;
        this.guideLineSeekBarStart = guideLineSeekBarStart;
        this.hueSeekbarText = hueSeekbarText;
        this.saturationSeekbarText = saturationSeekbarText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root unattached and without parent-derived
     * LayoutParams.
     */
    @NonNull
    public static ItemColorCorrectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemColorCorrectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Giving parent while passing false keeps the root's layout attributes valid for that
        // parent without attaching it yet; a true attachToRoot then needs a non-null parent for
        // addView.
        final View root = layoutInflater.inflate(R.layout.item_color_correction_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        // Binding happens after any attach, so a missing child is reported only after the root may
        // already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemColorCorrectionLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // id is assigned before each lookup, so after a break it holds the missing view's id; with
        // both hue_seekbar_text and saturation_seekbar_text absent, the message names
        // hue_seekbar_text because it is checked first.
        missingId: {
            id = R.id.brightness_seekbar_text;
            TextView brightnessSeekbarText = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekbarText == null) {
                break missingId;
            }

            id = R.id.btn_reset_gradient_edit;
            ImageView btnResetGradientEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnResetGradientEdit == null) {
                break missingId;
            }

            id = R.id.control_layout;
            ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            // The root is reused here, so this entry needs no lookup and cannot trigger the
            // missing-view path.
            ConstraintLayout editColorLayout = (ConstraintLayout) rootView;

            id = R.id.gradient_brightness_seek_bar_save_to_gallery;
            SeekBar gradientBrightnessSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (gradientBrightnessSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.gradient_hue_seek_bar_save_to_gallery;
            SeekBar gradientHueSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (gradientHueSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.gradient_saturation_seek_bar_save_to_gallery;
            SeekBar gradientSaturationSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (gradientSaturationSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.guideLine_seek_bar_end;
            Guideline guideLineSeekBarEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineSeekBarEnd == null) {
                break missingId;
            }

            id = R.id.guideLine_seek_bar_start;
            Guideline guideLineSeekBarStart = ViewBindings.findChildViewById(rootView, id);
            if (guideLineSeekBarStart == null) {
                break missingId;
            }

            id = R.id.hue_seekbar_text;
            TextView hueSeekbarText = ViewBindings.findChildViewById(rootView, id);
            if (hueSeekbarText == null) {
                break missingId;
            }

            id = R.id.saturation_seekbar_text;
            TextView saturationSeekbarText = ViewBindings.findChildViewById(rootView, id);
            if (saturationSeekbarText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root appears twice, as rootView and
            // as editColorLayout.
            return new ItemColorCorrectionLayoutBinding((ConstraintLayout) rootView,
                    brightnessSeekbarText, btnResetGradientEdit, controlLayout, editColorLayout,
                    gradientBrightnessSeekBarSaveToGallery, gradientHueSeekBarSaveToGallery,
                    gradientSaturationSeekBarSaveToGallery, guideLineSeekBarEnd,
                    guideLineSeekBarStart, hueSeekbarText, saturationSeekbarText);
        }
        // Looks up the readable resource name for the failing id so the exception message
        // identifies which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
