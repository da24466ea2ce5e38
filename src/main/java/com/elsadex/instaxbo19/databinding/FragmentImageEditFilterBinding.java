/*
 * Wraps the views of the fragment_image_edit_filter layout in typed final fields so callers can
 * reach each one without doing their own id lookups. The inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind is the only path that builds an
 * instance, because the constructor is private. It looks up every required view by id in a fixed
 * order, then either hands all of them to the constructor or stops at the first absent one and
 * throws a NullPointerException naming its resource. Once built, the binding only holds references
 * and sets no listeners, adapters or values on any view.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * views of the one tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentImageEditFilterBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; it is exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addText;

    @NonNull
    public final ImageView addTextImage;

    @NonNull
    public final ImageView adjustmentImage;

    /**
     * The SeekBar fields here and below are bare references: their ranges and starting progress
     * come from the layout or the caller, and any change listener must be attached by the caller.
     */
    @NonNull
    public final SeekBar brightnessSeekbar;

    @NonNull
    public final ConstraintLayout btnAddText;

    @NonNull
    public final ConstraintLayout btnAdjustment;

    @NonNull
    public final ImageView btnCorrection;

    @NonNull
    public final ConstraintLayout btnEditImage;

    @NonNull
    public final ConstraintLayout btnFilterImage;

    @NonNull
    public final ConstraintLayout btnPrint;

    @NonNull
    public final ImageView btnRestore;

    @NonNull
    public final ImageView btnRestoreCorrection;

    @NonNull
    public final ImageView btnRotate;

    @NonNull
    public final ImageView btnTrimImage;

    @NonNull
    public final ConstraintLayout buttonSection;

    @NonNull
    public final ConstraintLayout correctionImageSection;

    @NonNull
    public final TextView correctionText;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final ConstraintLayout editImageSection;

    @NonNull
    public final ConstraintLayout editSectionLayout;

    @NonNull
    public final TextView editText;

    @NonNull
    public final ImageView filterImage;

    @NonNull
    public final ConstraintLayout filterImageSection;

    /**
     * No adapter or layout manager is set here, so the list shows no items until the caller
     * supplies both.
     */
    @NonNull
    public final RecyclerView filterOptionsRecyclerview;

    @NonNull
    public final TextView filterText;

    /**
     * Guideline is a ConstraintLayout helper that positions constraints and draws nothing; holding
     * these references lets code read or change those positions at run time.
     */
    @NonNull
    public final Guideline glCentre;

    @NonNull
    public final Guideline glCentre2;

    @NonNull
    public final Guideline glResetButtonTopConstraint;

    @NonNull
    public final Guideline glResetButtonTopConstraint2;

    @NonNull
    public final Guideline glSeekBarBottom;

    @NonNull
    public final Guideline glSeekBarTop;

    @NonNull
    public final Guideline guidelineUndoBtn;

    @NonNull
    public final Guideline guidelineUndoBtn2;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final SeekBar seekbarContrast;

    @NonNull
    public final SeekBar seekbarRotate;

    @NonNull
    public final SeekBar seekbarSaturation;

    @NonNull
    public final SeekBar seekbarSize;

    @NonNull
    public final LinearLayout stillImageEditLayout;

    @NonNull
    public final TextView tvBrightnessTitle;

    @NonNull
    public final TextView tvContrastTitle;

    @NonNull
    public final TextView tvRotateTitle;

    @NonNull
    public final TextView tvSaturationTitle;

    @NonNull
    public final TextView tvSizeTitle;

    @NonNull
    public final Guideline verticalGuidelineEnd;

    @NonNull
    public final Guideline verticalGuidelineEnd1;

    @NonNull
    public final Guideline verticalGuidelineStart;

    @NonNull
    public final Guideline verticalGuidelineStart1;

    /**
     * Parameters are positional and follow the field order. Adding a view to the layout means
     * adding a field, a parameter, an assignment and a lookup in bind, all at the same position.
     * Otherwise arguments can land in the wrong fields wherever two neighbouring parameters share
     * a type, and the compiler will not flag it.
     */
    private FragmentImageEditFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addText, @NonNull ImageView addTextImage,
            @NonNull ImageView adjustmentImage, @NonNull SeekBar brightnessSeekbar,
            @NonNull ConstraintLayout btnAddText, @NonNull ConstraintLayout btnAdjustment,
            @NonNull ImageView btnCorrection, @NonNull ConstraintLayout btnEditImage,
            @NonNull ConstraintLayout btnFilterImage, @NonNull ConstraintLayout btnPrint,
            @NonNull ImageView btnRestore, @NonNull ImageView btnRestoreCorrection,
            @NonNull ImageView btnRotate, @NonNull ImageView btnTrimImage,
            @NonNull ConstraintLayout buttonSection,
            @NonNull ConstraintLayout correctionImageSection, @NonNull TextView correctionText,
            @NonNull ImageView editImage, @NonNull ConstraintLayout editImageSection,
            @NonNull ConstraintLayout editSectionLayout, @NonNull TextView editText,
            @NonNull ImageView filterImage, @NonNull ConstraintLayout filterImageSection,
            @NonNull RecyclerView filterOptionsRecyclerview, @NonNull TextView filterText,
            @NonNull Guideline glCentre, @NonNull Guideline glCentre2,
            @NonNull Guideline glResetButtonTopConstraint,
            @NonNull Guideline glResetButtonTopConstraint2, @NonNull Guideline glSeekBarBottom,
            @NonNull Guideline glSeekBarTop, @NonNull Guideline guidelineUndoBtn,
            @NonNull Guideline guidelineUndoBtn2, @NonNull LinearLayout sectionLayout,
            @NonNull SeekBar seekbarContrast, @NonNull SeekBar seekbarRotate,
            @NonNull SeekBar seekbarSaturation, @NonNull SeekBar seekbarSize,
            @NonNull LinearLayout stillImageEditLayout, @NonNull TextView tvBrightnessTitle,
            @NonNull TextView tvContrastTitle, @NonNull TextView tvRotateTitle,
            @NonNull TextView tvSaturationTitle, @NonNull TextView tvSizeTitle,
            @NonNull Guideline verticalGuidelineEnd, @NonNull Guideline verticalGuidelineEnd1,
            @NonNull Guideline verticalGuidelineStart,
            @NonNull Guideline verticalGuidelineStart1) {
        // No null checks are needed here because bind has already rejected every null lookup
        // before calling the constructor.
        this.rootView = rootView;
        this.addText = addText;
        this.addTextImage = addTextImage;
        this.adjustmentImage = adjustmentImage;
        this.brightnessSeekbar = brightnessSeekbar;
        this.btnAddText = btnAddText;
        this.btnAdjustment = btnAdjustment;
        this.btnCorrection = btnCorrection;
        this.btnEditImage = btnEditImage;
        this.btnFilterImage = btnFilterImage;
        this.btnPrint = btnPrint;
        this.btnRestore = btnRestore;
        this.btnRestoreCorrection = btnRestoreCorrection;
        this.btnRotate = btnRotate;
        this.btnTrimImage = btnTrimImage;
        this.buttonSection = buttonSection;
        this.correctionImageSection = correctionImageSection;
        this.correctionText = correctionText;
        this.editImage = editImage;
        this.editImageSection = editImageSection;
        this.editSectionLayout = editSectionLayout;
        this.editText = editText;
        this.filterImage = filterImage;
        this.filterImageSection = filterImageSection;
        this.filterOptionsRecyclerview = filterOptionsRecyclerview;
        this.filterText = filterText;
        this.glCentre = glCentre;
        this.glCentre2 = glCentre2;
        this.glResetButtonTopConstraint = glResetButtonTopConstraint;
        this.glResetButtonTopConstraint2 = glResetButtonTopConstraint2;
        this.glSeekBarBottom = glSeekBarBottom;
        this.glSeekBarTop = glSeekBarTop;
        this.guidelineUndoBtn = guidelineUndoBtn;
        this.guidelineUndoBtn2 = guidelineUndoBtn2;
        this.sectionLayout = sectionLayout;
        this.seekbarContrast = seekbarContrast;
        this.seekbarRotate = seekbarRotate;
        this.seekbarSaturation = seekbarSaturation;
        this.seekbarSize = seekbarSize;
        this.stillImageEditLayout = stillImageEditLayout;
        this.tvBrightnessTitle = tvBrightnessTitle;
        this.tvContrastTitle = tvContrastTitle;
        this.tvRotateTitle = tvRotateTitle;
        this.tvSaturationTitle = tvSaturationTitle;
        this.tvSizeTitle = tvSizeTitle;
        this.verticalGuidelineEnd = verticalGuidelineEnd;
        this.verticalGuidelineEnd1 = verticalGuidelineEnd1;
        this.verticalGuidelineStart = verticalGuidelineStart;
        this.verticalGuidelineStart1 = verticalGuidelineStart1;
    }

    /**
     * Returns the outermost view of the inflated layout, which is the one to place in a view
     * hierarchy; the other fields all point to views found beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
     * the caller has to add the returned root to a container itself.
     */
    @NonNull
    public static FragmentImageEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageEditFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent. When a parent is given, it is still used to build matching LayoutParams for
        // that root.
        View root = inflater.inflate(R.layout.fragment_image_edit_filter, parent, false);
        // Passing attachToParent as true with a null parent makes parent.addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before binding, so if bind throws for a missing id, the
        // view tree is already attached.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, but the root itself must be a
     * ConstraintLayout or the cast before construction fails.
     */
    @NonNull
    public static FragmentImageEditFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a failed lookup can report which view is missing.
        int id;
        missingId: {
            // findChildViewById takes its return type from the variable it is assigned to. A view
            // found with this id but of another class therefore fails with a ClassCastException at
            // the assignment, instead of yielding null.
            id = R.id.addText;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                // Breaking out of the labelled block skips every later lookup and the constructor
                // call, and lands on the error code with id still holding the id of this lookup.
                break missingId;
            }

            // Example: if addText is found but addTextImage is absent, id equals R.id.addTextImage
            // at the break, so the message names addTextImage and not addText or any later view.
            // Only the first missing view is ever reported, so fixing it can reveal the next one.
            id = R.id.addTextImage;
            ImageView addTextImage = ViewBindings.findChildViewById(rootView, id);
            if (addTextImage == null) {
                break missingId;
            }

            id = R.id.adjustmentImage;
            ImageView adjustmentImage = ViewBindings.findChildViewById(rootView, id);
            if (adjustmentImage == null) {
                break missingId;
            }

            id = R.id.brightnessSeekbar;
            SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekbar == null) {
                break missingId;
            }

            id = R.id.btnAddText;
            ConstraintLayout btnAddText = ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.btnAdjustment;
            ConstraintLayout btnAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (btnAdjustment == null) {
                break missingId;
            }

            id = R.id.btnCorrection;
            ImageView btnCorrection = ViewBindings.findChildViewById(rootView, id);
            if (btnCorrection == null) {
                break missingId;
            }

            id = R.id.btnEditImage;
            ConstraintLayout btnEditImage = ViewBindings.findChildViewById(rootView, id);
            if (btnEditImage == null) {
                break missingId;
            }

            id = R.id.btnFilterImage;
            ConstraintLayout btnFilterImage = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterImage == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            ConstraintLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btnRestore;
            ImageView btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }

            id = R.id.btnRestoreCorrection;
            ImageView btnRestoreCorrection = ViewBindings.findChildViewById(rootView, id);
            if (btnRestoreCorrection == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btnTrimImage;
            ImageView btnTrimImage = ViewBindings.findChildViewById(rootView, id);
            if (btnTrimImage == null) {
                break missingId;
            }

            id = R.id.buttonSection;
            ConstraintLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
            if (buttonSection == null) {
                break missingId;
            }

            id = R.id.correctionImageSection;
            ConstraintLayout correctionImageSection = ViewBindings.findChildViewById(rootView, id);
            if (correctionImageSection == null) {
                break missingId;
            }

            id = R.id.correctionText;
            TextView correctionText = ViewBindings.findChildViewById(rootView, id);
            if (correctionText == null) {
                break missingId;
            }

            id = R.id.editImage;
            ImageView editImage = ViewBindings.findChildViewById(rootView, id);
            if (editImage == null) {
                break missingId;
            }

            id = R.id.editImageSection;
            ConstraintLayout editImageSection = ViewBindings.findChildViewById(rootView, id);
            if (editImageSection == null) {
                break missingId;
            }

            id = R.id.editSectionLayout;
            ConstraintLayout editSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (editSectionLayout == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.filterImage;
            ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.filterImageSection;
            ConstraintLayout filterImageSection = ViewBindings.findChildViewById(rootView, id);
            if (filterImageSection == null) {
                break missingId;
            }

            // The list is checked like every other view here, so a layout without it fails binding
            // even if the caller never touches the list.
            id = R.id.filterOptionsRecyclerview;
            RecyclerView filterOptionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionsRecyclerview == null) {
                break missingId;
            }

            id = R.id.filterText;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            // Guidelines are looked up and checked exactly like visible widgets, so removing one
            // from the layout makes binding fail even though it draws nothing.
            id = R.id.glCentre;
            Guideline glCentre = ViewBindings.findChildViewById(rootView, id);
            if (glCentre == null) {
                break missingId;
            }

            id = R.id.glCentre2;
            Guideline glCentre2 = ViewBindings.findChildViewById(rootView, id);
            if (glCentre2 == null) {
                break missingId;
            }

            id = R.id.glResetButtonTopConstraint;
            Guideline glResetButtonTopConstraint = ViewBindings.findChildViewById(rootView, id);
            if (glResetButtonTopConstraint == null) {
                break missingId;
            }

            id = R.id.glResetButtonTopConstraint2;
            Guideline glResetButtonTopConstraint2 = ViewBindings.findChildViewById(rootView, id);
            if (glResetButtonTopConstraint2 == null) {
                break missingId;
            }

            id = R.id.glSeekBarBottom;
            Guideline glSeekBarBottom = ViewBindings.findChildViewById(rootView, id);
            if (glSeekBarBottom == null) {
                break missingId;
            }

            id = R.id.glSeekBarTop;
            Guideline glSeekBarTop = ViewBindings.findChildViewById(rootView, id);
            if (glSeekBarTop == null) {
                break missingId;
            }

            id = R.id.guidelineUndoBtn;
            Guideline guidelineUndoBtn = ViewBindings.findChildViewById(rootView, id);
            if (guidelineUndoBtn == null) {
                break missingId;
            }

            id = R.id.guidelineUndoBtn2;
            Guideline guidelineUndoBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineUndoBtn2== null) {
                break missingId;
            }

            id = R.id.sectionLayout;
            LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            // The remaining SeekBars are checked after the layouts and guidelines, so a layout
            // missing both a guideline and a bar reports the guideline.
            id = R.id.seekbarContrast;
            SeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContrast == null) {
                break missingId;
            }

            id = R.id.seekbarRotate;
            SeekBar seekbarRotate = ViewBindings.findChildViewById(rootView, id);
            if (seekbarRotate == null) {
                break missingId;
            }

            id = R.id.seekbarSaturation;
            SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
            if (seekbarSaturation == null) {
                break missingId;
            }

            id = R.id.seekbarSize;
            SeekBar seekbarSize = ViewBindings.findChildViewById(rootView, id);
            if (seekbarSize == null) {
                break missingId;
            }

            id = R.id.stillImageEditLayout;
            LinearLayout stillImageEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (stillImageEditLayout == null) {
                break missingId;
            }

            id = R.id.tvBrightnessTitle;
            TextView tvBrightnessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightnessTitle == null) {
                break missingId;
            }

            id = R.id.tvContrastTitle;
            TextView tvContrastTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContrastTitle == null) {
                break missingId;
            }

            id = R.id.tvRotateTitle;
            TextView tvRotateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRotateTitle == null) {
                break missingId;
            }

            id = R.id.tvSaturationTitle;
            TextView tvSaturationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturationTitle == null) {
                break missingId;
            }

            id = R.id.tvSizeTitle;
            TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeTitle == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineEnd;
            Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineEnd == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineEnd1;
            Guideline verticalGuidelineEnd1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineEnd1 == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineStart;
            Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineStart == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every required view was
            // found with a matching class.
            id = R.id.verticalGuidelineStart1;
            Guideline verticalGuidelineStart1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineStart1 == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup has passed, so a root of another
            // class fails with a ClassCastException only when all ids are present.
            return new FragmentImageEditFilterBinding((ConstraintLayout) rootView, addText,
                    addTextImage, adjustmentImage, brightnessSeekbar, btnAddText, btnAdjustment,
                    btnCorrection, btnEditImage, btnFilterImage, btnPrint, btnRestore,
                    btnRestoreCorrection, btnRotate, btnTrimImage, buttonSection,
                    correctionImageSection, correctionText, editImage, editImageSection,
                    editSectionLayout, editText, filterImage, filterImageSection,
                    filterOptionsRecyclerview, filterText, glCentre, glCentre2,
                    glResetButtonTopConstraint, glResetButtonTopConstraint2, glSeekBarBottom,
                    glSeekBarTop, guidelineUndoBtn, guidelineUndoBtn2, sectionLayout,
                    seekbarContrast, seekbarRotate, seekbarSaturation, seekbarSize,
                    stillImageEditLayout, tvBrightnessTitle, tvContrastTitle, tvRotateTitle,
                    tvSaturationTitle, tvSizeTitle, verticalGuidelineEnd, verticalGuidelineEnd1,
                    verticalGuidelineStart, verticalGuidelineStart1);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry, with type id here, so the message says which layout id is
        // absent. An id unknown to the resources makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException, and its message carries the
        // resource name so a caller or crash log can tell which id was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
