/*
 * Wraps the view tree of the layout resource sublayout_save_to_gallery_image_edit_options in an
 * object whose final fields give typed access to each of its forty-four identified child views.
 * Both inflate overloads end in bind. The one-argument form delegates to the three-argument form,
 * which inflates the layout, attaches it to a parent only when asked, and then binds the result.
 * bind looks up every required ID below the root in a fixed order and hands the found views to the
 * private constructor. If a view is absent, it throws a NullPointerException that names that
 * view's resource ID. Instances keep no state beyond these references, which are set once and
 * never change.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * Implements ViewBinding so callers can reach the layout's root through getRoot. The class holds
 * only final references fixed at construction and never touches the views after that.
 */
public final class SublayoutSaveToGalleryImageEditOptionsBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, kept private and exposed only through
     * getRoot. bind casts it to ConstraintLayout, so a root of any other class fails before this
     * field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is assigned exactly once by the constructor. Each is non-null on
     * any instance, because bind throws before constructing whenever a lookup returns null.
     */
    @NonNull
    public final LinearLayout bokehProgressLayout;

    /**
     * The seek bar fields are typed as AppCompatSeekBar. If the view found under the matching ID
     * has another class, the assignment in bind throws ClassCastException instead of reporting a
     * missing view.
     */
    @NonNull
    public final AppCompatSeekBar bokehSeekBarSaveToGallery;

    @NonNull
    public final LinearLayout brightnessProgressLayout;

    /**
     * Typed as plain View, so any widget class under this ID satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View brightnessProgressLayoutTop;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBarSaveToGallery;

    @NonNull
    public final Button btnCancelBackgroundImageEdit;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout contrastProgressLayout;

    @NonNull
    public final AppCompatSeekBar contrastSeekBarSaveToGallery;

    @NonNull
    public final ImageView correction;

    @NonNull
    public final LinearLayout correctionComponent;

    @NonNull
    public final LinearLayout correctionLayout;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final LinearLayout editComponentsLayout;

    @NonNull
    public final LinearLayout editIconsLinearLayout;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout expansionProgressbar;

    @NonNull
    public final AppCompatSeekBar expansionSeekBarSaveToGallery;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final LinearLayout filterComponent;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * Guideline is a ConstraintLayout helper view, but it is treated like any other child. It must
     * be a descendant of the root carrying this ID, or bind fails on it.
     */
    @NonNull
    public final Guideline guidelineButtonsLayoutLeft;

    @NonNull
    public final Guideline guidelineButtonsLayoutRight;

    @NonNull
    public final Guideline guidelineResetIconLeft;

    @NonNull
    public final LinearLayout imageEditControlLayout;

    @NonNull
    public final ImageView imageFilterAuto;

    @NonNull
    public final ImageView imageFilterMono;

    @NonNull
    public final ImageView imageFilterNone;

    @NonNull
    public final ImageView imageFilterSepia;

    @NonNull
    public final LinearLayout layoutActionButtons;

    @NonNull
    public final ImageView resetIcon;

    @NonNull
    public final ImageView rotateImageBy90Degree;

    @NonNull
    public final LinearLayout rotationProgressbar;

    @NonNull
    public final AppCompatSeekBar rotationSeekBarSaveToGallery;

    @NonNull
    public final LinearLayout saturationProgressLayout;

    /**
     * Like brightnessProgressLayoutTop, declared as plain View, so bind checks only that something
     * carries this ID.
     */
    @NonNull
    public final View saturationProgressLayoutBottom;

    @NonNull
    public final AppCompatSeekBar saturationSeekBarSaveToGallery;

    @NonNull
    public final TextView textViewCorrection;

    @NonNull
    public final TextView textViewEdit;

    @NonNull
    public final TextView textViewFilter;

    @NonNull
    public final TextView titleFilterAuto;

    @NonNull
    public final TextView titleFilterMono;

    @NonNull
    public final TextView titleFilterNone;

    @NonNull
    public final TextView titleFilterSepia;

    /**
     * Private, so bind is the only way to obtain an instance. It takes the views in the same order
     * as the field declarations and checks nothing itself, leaving the non-null guarantee entirely
     * to bind.
     */
    private SublayoutSaveToGalleryImageEditOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bokehProgressLayout,
            @NonNull AppCompatSeekBar bokehSeekBarSaveToGallery,
            @NonNull LinearLayout brightnessProgressLayout,
            @NonNull View brightnessProgressLayoutTop,
            @NonNull AppCompatSeekBar brightnessSeekBarSaveToGallery,
            @NonNull Button btnCancelBackgroundImageEdit, @NonNull Button btnOk,
            @NonNull LinearLayout contrastProgressLayout,
            @NonNull AppCompatSeekBar contrastSeekBarSaveToGallery, @NonNull ImageView correction,
            @NonNull LinearLayout correctionComponent, @NonNull LinearLayout correctionLayout,
            @NonNull ImageView edit, @NonNull LinearLayout editComponentsLayout,
            @NonNull LinearLayout editIconsLinearLayout, @NonNull LinearLayout editLayout,
            @NonNull LinearLayout expansionProgressbar,
            @NonNull AppCompatSeekBar expansionSeekBarSaveToGallery, @NonNull ImageView filter,
            @NonNull LinearLayout filterComponent, @NonNull LinearLayout filterLayout,
            @NonNull Guideline guidelineButtonsLayoutLeft,
            @NonNull Guideline guidelineButtonsLayoutRight,
            @NonNull Guideline guidelineResetIconLeft,
            @NonNull LinearLayout imageEditControlLayout, @NonNull ImageView imageFilterAuto,
            @NonNull ImageView imageFilterMono, @NonNull ImageView imageFilterNone,
            @NonNull ImageView imageFilterSepia, @NonNull LinearLayout layoutActionButtons,
            @NonNull ImageView resetIcon, @NonNull ImageView rotateImageBy90Degree,
            @NonNull LinearLayout rotationProgressbar,
            @NonNull AppCompatSeekBar rotationSeekBarSaveToGallery,
            @NonNull LinearLayout saturationProgressLayout,
            @NonNull View saturationProgressLayoutBottom,
            @NonNull AppCompatSeekBar saturationSeekBarSaveToGallery,
            @NonNull TextView textViewCorrection, @NonNull TextView textViewEdit,
            @NonNull TextView textViewFilter, @NonNull TextView titleFilterAuto,
            @NonNull TextView titleFilterMono, @NonNull TextView titleFilterNone,
            @NonNull TextView titleFilterSepia) {
        // These are plain field copies: no view is reparented, listened to or modified here, so
        // building a binding leaves the view tree unchanged.
        this.rootView = rootView;
        this.bokehProgressLayout = bokehProgressLayout;
        this.bokehSeekBarSaveToGallery = bokehSeekBarSaveToGallery;
        this.brightnessProgressLayout = brightnessProgressLayout;
        this.brightnessProgressLayoutTop = brightnessProgressLayoutTop;
        this.brightnessSeekBarSaveToGallery = brightnessSeekBarSaveToGallery;
        this.btnCancelBackgroundImageEdit = btnCancelBackgroundImageEdit;
        this.btnOk = btnOk;
        this.contrastProgressLayout = contrastProgressLayout;
        this.contrastSeekBarSaveToGallery = contrastSeekBarSaveToGallery;
        this.correction = correction;
        this.correctionComponent = correctionComponent;
        this.correctionLayout = correctionLayout;
        this.edit = edit;
        this.editComponentsLayout = editComponentsLayout;
        this.editIconsLinearLayout = editIconsLinearLayout;
        this.editLayout = editLayout;
        this.expansionProgressbar = expansionProgressbar;
        this.expansionSeekBarSaveToGallery = expansionSeekBarSaveToGallery;
        this.filter = filter;
        this.filterComponent = filterComponent;
        this.filterLayout = filterLayout;
        this.guidelineButtonsLayoutLeft = guidelineButtonsLayoutLeft;
        this.guidelineButtonsLayoutRight = guidelineButtonsLayoutRight;
        this.guidelineResetIconLeft = guidelineResetIconLeft;
        this.imageEditControlLayout = imageEditControlLayout;
        this.imageFilterAuto = imageFilterAuto;
        this.imageFilterMono = imageFilterMono;
        this.imageFilterNone = imageFilterNone;
        this.imageFilterSepia = imageFilterSepia;
        this.layoutActionButtons = layoutActionButtons;
        this.resetIcon = resetIcon;
        this.rotateImageBy90Degree = rotateImageBy90Degree;
        this.rotationProgressbar = rotationProgressbar;
        this.rotationSeekBarSaveToGallery = rotationSeekBarSaveToGallery;
        this.saturationProgressLayout = saturationProgressLayout;
        this.saturationProgressLayoutBottom = saturationProgressLayoutBottom;
        this.saturationSeekBarSaveToGallery = saturationSeekBarSaveToGallery;
        this.textViewCorrection = textViewCorrection;
        this.textViewEdit = textViewEdit;
        this.textViewFilter = textViewFilter;
        this.titleFilterAuto = titleFilterAuto;
        this.titleFilterMono = titleFilterMono;
        this.titleFilterNone = titleFilterNone;
        this.titleFilterSepia = titleFilterSepia;
    }

    /**
     * Returns the exact object handed to bind. When reached through inflate, that is the freshly
     * inflated layout root, which the caller still has to add to a parent unless attachToParent
     * was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater builds no
     * layout params from the root element's layout attributes, so the caller supplies them when
     * adding the view.
     */
    @NonNull
    public static SublayoutSaveToGalleryImageEditOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SublayoutSaveToGalleryImageEditOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attachToParent is true, so the inflater never attaches by
        // itself and returns the layout's own root rather than the parent. parent only supplies
        // layout params; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.sublayout_save_to_gallery_image_edit_options, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so a
        // non-null parent is a precondition for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so when a required view is missing the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only when every required ID is found beneath rootView. The lookup order
     * affects nothing except which ID is reported when several views are absent at once.
     */
    @NonNull
    public static SublayoutSaveToGalleryImageEditOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches rootView's children and their descendants,
            // and returns null when no view carries the ID. The result is then cast to the
            // declared local type, so a view of the wrong class raises ClassCastException rather
            // than taking the missing-view path.
            id = R.id.bokehProgressLayout;
            LinearLayout bokehProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (bokehProgressLayout == null) {
                break missingId;
            }

            // Setting id before each lookup is what makes the reported name correct. Swapping the
            // two statements in any step would report the previously checked view instead of the
            // absent one.
            id = R.id.bokehSeekBarSaveToGallery;
            AppCompatSeekBar bokehSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (bokehSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.brightnessProgressLayout;
            LinearLayout brightnessProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (brightnessProgressLayout == null) {
                break missingId;
            }

            id = R.id.brightnessProgressLayoutTop;
            View brightnessProgressLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (brightnessProgressLayoutTop == null) {
                break missingId;
            }

            id = R.id.brightnessSeekBarSaveToGallery;
            AppCompatSeekBar brightnessSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.btnCancelBackgroundImageEdit;
            Button btnCancelBackgroundImageEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelBackgroundImageEdit == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.contrastProgressLayout;
            LinearLayout contrastProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (contrastProgressLayout == null) {
                break missingId;
            }

            id = R.id.contrastSeekBarSaveToGallery;
            AppCompatSeekBar contrastSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (contrastSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.correction;
            ImageView correction = ViewBindings.findChildViewById(rootView, id);
            if (correction == null) {
                break missingId;
            }

            id = R.id.correctionComponent;
            LinearLayout correctionComponent = ViewBindings.findChildViewById(rootView, id);
            if (correctionComponent == null) {
                break missingId;
            }

            id = R.id.correctionLayout;
            LinearLayout correctionLayout = ViewBindings.findChildViewById(rootView, id);
            if (correctionLayout == null) {
                break missingId;
            }

            // Lookups go strictly one after another, so a missing view here means every view from
            // bokehProgressLayout through correctionLayout was already found.
            id = R.id.edit;
            ImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.editComponentsLayout;
            LinearLayout editComponentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (editComponentsLayout == null) {
                break missingId;
            }

            id = R.id.editIconsLinearLayout;
            LinearLayout editIconsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (editIconsLinearLayout == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.expansionProgressbar;
            LinearLayout expansionProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (expansionProgressbar == null) {
                break missingId;
            }

            id = R.id.expansionSeekBarSaveToGallery;
            AppCompatSeekBar expansionSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (expansionSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filterComponent;
            LinearLayout filterComponent = ViewBindings.findChildViewById(rootView, id);
            if (filterComponent == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            // The three Guideline lookups follow the same rule as the layouts: each must be
            // present under its own ID below the root.
            id = R.id.guidelineButtonsLayoutLeft;
            Guideline guidelineButtonsLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonsLayoutLeft == null) {
                break missingId;
            }

            id = R.id.guidelineButtonsLayoutRight;
            Guideline guidelineButtonsLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonsLayoutRight == null) {
                break missingId;
            }

            id = R.id.guidelineResetIconLeft;
            Guideline guidelineResetIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineResetIconLeft == null) {
                break missingId;
            }

            id = R.id.imageEditControlLayout;
            LinearLayout imageEditControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageEditControlLayout == null) {
                break missingId;
            }

            // The four filter images, and further down the four title texts, are separate IDs;
            // removing any one of them from the layout makes bind throw, even if the other three
            // remain.
            id = R.id.imageFilterAuto;
            ImageView imageFilterAuto = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterAuto == null) {
                break missingId;
            }

            id = R.id.imageFilterMono;
            ImageView imageFilterMono = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterMono == null) {
                break missingId;
            }

            id = R.id.imageFilterNone;
            ImageView imageFilterNone = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterNone == null) {
                break missingId;
            }

            id = R.id.imageFilterSepia;
            ImageView imageFilterSepia = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterSepia == null) {
                break missingId;
            }

            id = R.id.layoutActionButtons;
            LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionButtons == null) {
                break missingId;
            }

            id = R.id.resetIcon;
            ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetIcon == null) {
                break missingId;
            }

            id = R.id.rotateImageBy90Degree;
            ImageView rotateImageBy90Degree = ViewBindings.findChildViewById(rootView, id);
            if (rotateImageBy90Degree == null) {
                break missingId;
            }

            id = R.id.rotationProgressbar;
            LinearLayout rotationProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (rotationProgressbar == null) {
                break missingId;
            }

            id = R.id.rotationSeekBarSaveToGallery;
            AppCompatSeekBar rotationSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (rotationSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.saturationProgressLayout;
            LinearLayout saturationProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (saturationProgressLayout == null) {
                break missingId;
            }

            // No class cast can fail on this lookup because the local is a plain View; only a null
            // result leaves the block.
            id = R.id.saturationProgressLayoutBottom;
            View saturationProgressLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (saturationProgressLayoutBottom == null) {
                break missingId;
            }

            id = R.id.saturationSeekBarSaveToGallery;
            AppCompatSeekBar saturationSeekBarSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (saturationSeekBarSaveToGallery == null) {
                break missingId;
            }

            id = R.id.textViewCorrection;
            TextView textViewCorrection = ViewBindings.findChildViewById(rootView, id);
            if (textViewCorrection == null) {
                break missingId;
            }

            id = R.id.textViewEdit;
            TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (textViewEdit == null) {
                break missingId;
            }

            id = R.id.textViewFilter;
            TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (textViewFilter == null) {
                break missingId;
            }

            id = R.id.titleFilterAuto;
            TextView titleFilterAuto = ViewBindings.findChildViewById(rootView, id);
            if (titleFilterAuto == null) {
                break missingId;
            }

            id = R.id.titleFilterMono;
            TextView titleFilterMono = ViewBindings.findChildViewById(rootView, id);
            if (titleFilterMono == null) {
                break missingId;
            }

            id = R.id.titleFilterNone;
            TextView titleFilterNone = ViewBindings.findChildViewById(rootView, id);
            if (titleFilterNone == null) {
                break missingId;
            }

            // This is the last lookup. If only this view is absent, every earlier view was found
            // and the message names titleFilterSepia.
            id = R.id.titleFilterSepia;
            TextView titleFilterSepia = ViewBindings.findChildViewById(rootView, id);
            if (titleFilterSepia == null) {
                break missingId;
            }

            // Reached only when all forty-four lookups succeeded. The cast still requires rootView
            // to be a ConstraintLayout and throws ClassCastException otherwise, after every child
            // was already located.
            return new SublayoutSaveToGalleryImageEditOptionsBinding((ConstraintLayout) rootView,
                    bokehProgressLayout, bokehSeekBarSaveToGallery, brightnessProgressLayout,
                    brightnessProgressLayoutTop, brightnessSeekBarSaveToGallery,
                    btnCancelBackgroundImageEdit, btnOk, contrastProgressLayout,
                    contrastSeekBarSaveToGallery, correction, correctionComponent, correctionLayout,
                    edit, editComponentsLayout, editIconsLinearLayout, editLayout,
                    expansionProgressbar, expansionSeekBarSaveToGallery, filter, filterComponent,
                    filterLayout, guidelineButtonsLayoutLeft, guidelineButtonsLayoutRight,
                    guidelineResetIconLeft, imageEditControlLayout, imageFilterAuto,
                    imageFilterMono, imageFilterNone, imageFilterSepia, layoutActionButtons,
                    resetIcon, rotateImageBy90Degree, rotationProgressbar, rotationSeekBarSaveToGallery,
                    saturationProgressLayout, saturationProgressLayoutBottom,
                    saturationSeekBarSaveToGallery, textViewCorrection, textViewEdit, textViewFilter,
                    titleFilterAuto, titleFilterMono, titleFilterNone, titleFilterSepia);
        }
        // Reached only through a break. This local missingId is distinct from the block label of
        // the same name, because Java keeps labels in their own namespace. getResourceName returns
        // the package:type/entry form, so a layout without btnOk produces a message ending in
        // ":id/btnOk".
        String missingId = rootView.getResources().getResourceName(id);
        // Absence of any required view surfaces as this NullPointerException; a caller that
        // catches it can read which ID was missing from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
