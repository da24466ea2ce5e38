/*
 * Turns the fragment_video_print layout into one object that holds a typed reference to each view
 * it needs. inflate builds the view tree from R.layout.fragment_video_print and passes its root to
 * bind. bind looks up each required child by ID in a fixed order, then hands them all to the
 * private constructor. If any one is absent, bind stops at the first gap and throws a
 * NullPointerException naming that ID's resource. Once built, the object only stores references:
 * every field is final and set once, and getRoot returns the same ConstraintLayout that was
 * inflated or passed to bind.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so callers can reach the root through getRoot without knowing the
 * concrete class. Nothing here changes a view's state, so text, progress, visibility, drawables
 * and listeners all stay as the layout XML defines them until calling code sets them.
 */
public final class FragmentVideoPrintBinding implements ViewBinding {
    /**
     * Private and set only by the constructor, from the view given to bind; getRoot is its only
     * way out. Because bind casts that view to ConstraintLayout, the layout's top element has to
     * be a ConstraintLayout (or a subclass) or binding ends in ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First view bind searches for, under R.id.bottomCommonSection. If it is absent, bind throws
     * at once without looking for any other view, and the message names this ID.
     */
    @NonNull
    public final ConstraintLayout bottomCommonSection;

    /**
     * SeekBar under R.id.brightnessSeekbar, looked up second. The binding never touches its
     * progress, max or listener, so getProgress returns the layout's starting value until code
     * changes it.
     */
    @NonNull
    public final SeekBar brightnessSeekbar;

    /**
     * btnAlign is typed as a ConstraintLayout, not a Button. Click handling has to be attached to
     * that layout itself, which works because setOnClickListener is defined on View.
     */
    @NonNull
    public final ConstraintLayout btnAlign;

    /**
     * Bound from R.id.btnChangeFont as a ConstraintLayout. A view under that ID whose class is
     * outside ConstraintLayout's hierarchy makes the cast in bind throw ClassCastException instead
     * of the named NullPointerException.
     */
    @NonNull
    public final ConstraintLayout btnChangeFont;

    /**
     * Unlike the ConstraintLayout btn fields around it, btnCorrection is an ImageView, so image
     * calls such as setImageResource apply directly to it.
     */
    @NonNull
    public final ImageView btnCorrection;

    /**
     * ConstraintLayout under R.id.btnDone. Like every field here it is final and non-null once the
     * constructor runs, so code holding the binding needs no null check before using it.
     */
    @NonNull
    public final ConstraintLayout btnDone;

    /**
     * btnEditImage is the seventh lookup. If a layout variant lacks it, bind reports
     * R.id.btnEditImage even when later views are absent too, because checking stops at the first
     * gap.
     */
    @NonNull
    public final ConstraintLayout btnEditImage;

    /**
     * Held as a ConstraintLayout from R.id.btnPrint. The binding keeps only this reference, so a
     * listener set through it is stored on the view, not on the binding object.
     */
    @NonNull
    public final ConstraintLayout btnPrint;

    /**
     * ImageView from R.id.btnRestore. Its drawable and enabled state are whatever the inflated XML
     * gives until other code changes them.
     */
    @NonNull
    public final ImageView btnRestore;

    /**
     * ImageView under R.id.btnRestoreCorrection, a separate ID from btnRestore. Both must exist; a
     * layout with only one of them fails bind.
     */
    @NonNull
    public final ImageView btnRestoreCorrection;

    /**
     * btnRotate is an ImageView found right after btnRestoreCorrection. It is a different view
     * from seekbarRotate, a SeekBar bound much later in the order.
     */
    @NonNull
    public final ImageView btnRotate;

    /**
     * ConstraintLayout from R.id.btnTemplate. The imgAddTemplate ImageView and the textTemplate
     * TextView have their own IDs and their own lookups, so each must exist on its own.
     */
    @NonNull
    public final ConstraintLayout btnTemplate;

    /**
     * ImageView for R.id.btnTrimImage, the last of the btn-prefixed lookups. buttonSection follows
     * it, keeping the same order the fields are declared in.
     */
    @NonNull
    public final ImageView btnTrimImage;

    /**
     * ConstraintLayout under R.id.buttonSection. Finding it does not check which views sit inside
     * it, because each lookup searches the whole tree under the root independently.
     */
    @NonNull
    public final ConstraintLayout buttonSection;

    /**
     * ConstraintLayout under R.id.correctionImageSection. Its place in the view tree does not
     * matter to bind, which only needs the ID somewhere below the root.
     */
    @NonNull
    public final ConstraintLayout correctionImageSection;

    /**
     * ImageView under R.id.divider2. It is required like every other field, so taking it out of
     * the layout while this field and its lookup remain makes every bind throw.
     */
    @NonNull
    public final ImageView divider2;

    /**
     * ConstraintLayout under R.id.editImageSection, the last lookup before the run of Guideline
     * fields.
     */
    @NonNull
    public final ConstraintLayout editImageSection;

    /**
     * Guideline from R.id.gl_center. The ID uses underscores while the field is camel case, so a
     * text search for the field name does not find the layout ID.
     */
    @NonNull
    public final Guideline glCenter;

    /**
     * Guideline from R.id.gl_centre, a separate ID from gl_center that differs only in spelling.
     * Code that repositions one must pick the right field, since views constrained to the other
     * guideline stay put.
     */
    @NonNull
    public final Guideline glCentre;

    /**
     * Guideline under R.id.gl_centre2. A Guideline draws nothing; it moves only through its
     * ConstraintLayout parameters, for example setGuidelinePercent or setGuidelineBegin.
     */
    @NonNull
    public final Guideline glCentre2;

    /**
     * Guideline bound from R.id.gl_reset_button_top_constraint. It is found by ID like the others,
     * so its position comes entirely from the XML until code calls a Guideline setter.
     */
    @NonNull
    public final Guideline glResetButtonTopConstraint;

    /**
     * Guideline under R.id.gl_reset_button_top_constraint2. It is its own view; changing the first
     * reset guideline leaves this one where it was.
     */
    @NonNull
    public final Guideline glResetButtonTopConstraint2;

    /**
     * Guideline from R.id.gl_seek_bar_bottom. Its lookup comes after
     * gl_reset_button_top_constraint2 and before gl_seek_bar_top.
     */
    @NonNull
    public final Guideline glSeekBarBottom;

    /**
     * Guideline from R.id.gl_seek_bar_top, the last of the snake-case gl_ IDs. Later guideline
     * IDs, starting with guidelineUndoBtn, match their field names exactly.
     */
    @NonNull
    public final Guideline glSeekBarTop;

    /**
     * Guideline under R.id.guidelineUndoBtn. Here the R.id constant and the field share the same
     * camel-case spelling, unlike the gl_ guidelines above.
     */
    @NonNull
    public final Guideline guidelineUndoBtn;

    /**
     * Guideline under R.id.guidelineUndoBtn2, looked up right after guidelineUndoBtn. A layout
     * defining only one of the pair fails bind.
     */
    @NonNull
    public final Guideline guidelineUndoBtn2;

    /**
     * ImageView under R.id.imageChangeFont. btnChangeFont and textChangeFont are separate fields
     * with their own IDs, and all three are required.
     */
    @NonNull
    public final ImageView imageChangeFont;

    /**
     * ImageView from R.id.imageCorrection, a different view from the btnCorrection ImageView and
     * the textCorrection TextView.
     */
    @NonNull
    public final ImageView imageCorrection;

    /**
     * ConstraintLayout under R.id.imageEditContainer. As with the other containers, bind does not
     * check what it contains, only that the ID resolves below the root.
     */
    @NonNull
    public final ConstraintLayout imageEditContainer;

    /**
     * ImageView from R.id.imageTextAlign. It has no tie in this class to the numbered
     * ivAlignSelect ImageViews or viewAlign FrameLayouts.
     */
    @NonNull
    public final ImageView imageTextAlign;

    /**
     * ImageView bound from R.id.imageView11. It is required like every other field even though
     * nothing here reads or configures it.
     */
    @NonNull
    public final ImageView imageView11;

    /**
     * ImageView under R.id.imgAddTemplate, found just before the ivAlignSelect run.
     */
    @NonNull
    public final ImageView imgAddTemplate;

    /**
     * First of six numbered ImageViews, each with its own ID, looked up in numeric order. A layout
     * lacking numbers 3 and 5 therefore reports R.id.ivAlignSelect3.
     */
    @NonNull
    public final ImageView ivAlignSelect1;

    /**
     * ImageView from R.id.ivAlignSelect2. Nothing here groups the six into an array, so code that
     * treats them as a set has to list each field.
     */
    @NonNull
    public final ImageView ivAlignSelect2;

    /**
     * ImageView from R.id.ivAlignSelect3, third of the numbered series.
     */
    @NonNull
    public final ImageView ivAlignSelect3;

    /**
     * ImageView from R.id.ivAlignSelect4, fourth of the numbered series.
     */
    @NonNull
    public final ImageView ivAlignSelect4;

    /**
     * ImageView from R.id.ivAlignSelect5, fifth of the numbered series.
     */
    @NonNull
    public final ImageView ivAlignSelect5;

    /**
     * ImageView from R.id.ivAlignSelect6, the last of the series; layoutTemplateList is looked up
     * after it.
     */
    @NonNull
    public final ImageView ivAlignSelect6;

    /**
     * ConstraintLayout under R.id.layoutTemplateList. It is a separate field from rvTemplateList,
     * so showing or hiding one does not change the other field's reference.
     */
    @NonNull
    public final ConstraintLayout layoutTemplateList;

    /**
     * RecyclerView under R.id.rvTemplateList. It shows no items until an adapter and a
     * LayoutManager are set, the manager either in code or through the XML attribute; the binding
     * sets neither.
     */
    @NonNull
    public final RecyclerView rvTemplateList;

    /**
     * SeekBar under R.id.seekbarContrast. It is separate from the tvContrastTitle TextView; the
     * binding does not link the two.
     */
    @NonNull
    public final SeekBar seekbarContrast;

    /**
     * SeekBar from R.id.seekbarRotate. Its range and starting progress come from the XML; any
     * mapping from progress to a value lives outside this class.
     */
    @NonNull
    public final SeekBar seekbarRotate;

    /**
     * SeekBar from R.id.seekbarSaturation, looked up between seekbarRotate and seekbarSize.
     */
    @NonNull
    public final SeekBar seekbarSaturation;

    /**
     * SeekBar from R.id.seekbarSize, the last SeekBar lookup. The brightness SeekBar uses the
     * different naming brightnessSeekbar and is found near the start.
     */
    @NonNull
    public final SeekBar seekbarSize;

    /**
     * The only LinearLayout field. If the view under R.id.stillImageEditLayout is changed to
     * another container type, the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout stillImageEditLayout;

    /**
     * TextView under R.id.textChangeFont. Its text is whatever the layout sets until calling code
     * changes it.
     */
    @NonNull
    public final TextView textChangeFont;

    /**
     * TextView from R.id.textCorrection, looked up right after textChangeFont.
     */
    @NonNull
    public final TextView textCorrection;

    /**
     * ConstraintLayout under R.id.textSelectionSection, the only container in the run of
     * text-prefixed lookups.
     */
    @NonNull
    public final ConstraintLayout textSelectionSection;

    /**
     * TextView from R.id.textTemplate. It is distinct from btnTemplate and imgAddTemplate; each
     * has its own required ID.
     */
    @NonNull
    public final TextView textTemplate;

    /**
     * TextView from R.id.textTextAlign, the last text-prefixed lookup before the tv titles.
     */
    @NonNull
    public final TextView textTextAlign;

    /**
     * TextView under R.id.tvBrightnessTitle, first of five tv title lookups that run in the same
     * order as their fields.
     */
    @NonNull
    public final TextView tvBrightnessTitle;

    /**
     * TextView from R.id.tvContrastTitle. The binding does not update it from seekbarContrast; any
     * such link is set up elsewhere.
     */
    @NonNull
    public final TextView tvContrastTitle;

    /**
     * TextView from R.id.tvRotateTitle, looked up after tvContrastTitle.
     */
    @NonNull
    public final TextView tvRotateTitle;

    /**
     * TextView from R.id.tvSaturationTitle, looked up after tvRotateTitle.
     */
    @NonNull
    public final TextView tvSaturationTitle;

    /**
     * TextView from R.id.tvSizeTitle, the last TextView bind searches for.
     */
    @NonNull
    public final TextView tvSizeTitle;

    /**
     * Guideline under R.id.verticalGuidelineEnd. It and verticalGuidelineEnd1 are separate views;
     * moving one leaves the other in place.
     */
    @NonNull
    public final Guideline verticalGuidelineEnd;

    /**
     * Guideline from R.id.verticalGuidelineEnd1, looked up right after verticalGuidelineEnd.
     */
    @NonNull
    public final Guideline verticalGuidelineEnd1;

    /**
     * Guideline from R.id.verticalGuidelineStart. It comes after both End guidelines in the lookup
     * order.
     */
    @NonNull
    public final Guideline verticalGuidelineStart;

    /**
     * Guideline from R.id.verticalGuidelineStart1, the last guideline lookup.
     */
    @NonNull
    public final Guideline verticalGuidelineStart1;

    /**
     * FrameLayout under R.id.viewAlign1, first of six numbered FrameLayouts checked in numeric
     * order after the guidelines.
     */
    @NonNull
    public final FrameLayout viewAlign1;

    /**
     * FrameLayout from R.id.viewAlign2. As with the ivAlignSelect ImageViews, the numbered
     * FrameLayouts are plain fields, not a collection.
     */
    @NonNull
    public final FrameLayout viewAlign2;

    /**
     * FrameLayout from R.id.viewAlign3, third of the numbered series.
     */
    @NonNull
    public final FrameLayout viewAlign3;

    /**
     * FrameLayout from R.id.viewAlign4, fourth of the numbered series.
     */
    @NonNull
    public final FrameLayout viewAlign4;

    /**
     * FrameLayout from R.id.viewAlign5, fifth of the numbered series.
     */
    @NonNull
    public final FrameLayout viewAlign5;

    /**
     * FrameLayout from R.id.viewAlign6, the last numbered FrameLayout.
     */
    @NonNull
    public final FrameLayout viewAlign6;

    /**
     * ConstraintLayout under R.id.viewAlignmentOptions, the final lookup. The constructor runs
     * only once this one is found too.
     */
    @NonNull
    public final ConstraintLayout viewAlignmentOptions;

    /**
     * Calls the three-argument form with no parent. Without a parent the inflater builds no
     * LayoutParams for the root, so the root's layout_width and layout_height take effect only
     * once it is added to a container.
     */
    @NonNull
    public static FragmentVideoPrintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing false alongside null keeps the inflater from trying to attach to a parent that
        // does not exist.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to build LayoutParams matching its type; attaching is done
     * separately through addView. That way bind always receives the inflated root, not the parent.
     */
    @NonNull
    public static FragmentVideoPrintBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent,
        // bind would search the parent's tree, and the cast to ConstraintLayout would apply to the
        // wrong view.
        View root = layoutInflater.inflate(R.layout.fragment_video_print, viewGroup, false);
        // Callers passing true must supply a non-null viewGroup, otherwise the addView call below
        // throws NullPointerException.
        if (attachToParent) {
            // addView appends the root after the parent's existing children, using the
            // LayoutParams the inflater already built from that parent.
            viewGroup.addView(root);
        }
        // bind runs after any attachment. If a required view is absent, the exception comes after
        // the root has already been added to viewGroup, and the root stays there.
        return bind(root);
    }

    /**
     * Returns the stored root, the same instance on every call. It is the view inflate produced or
     * the one passed to bind, so detaching or reusing it affects every field's views, which all
     * live below it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches view's tree for each required ID in the field order, nesting every lookup inside
     * the previous non-null check. Only when all are found is the binding built. For any absent ID
     * it throws NullPointerException, and a view of the wrong class fails the cast with
     * ClassCastException. With duplicate IDs, the first match found walking the root's children in
     * order wins.
     */
    @NonNull
    public static FragmentVideoPrintBinding bind(@NonNull View view) {
        // id starts at the first ID so that a failed first lookup is reported correctly. It tracks
        // the view currently being searched and is read only by the throw at the end.
        int id = R.id.bottomCommonSection;
        // ViewBindings.findChildViewById calls findViewById on each direct child of view in turn,
        // so it finds views at any depth below the root but never the root itself. If view is not
        // a ViewGroup, it returns null.
        ConstraintLayout bottomCommonSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomCommonSection);
        // A null here leaves every enclosing if and falls straight to the throw, skipping all
        // remaining lookups.
        if (bottomCommonSection != null) {
            // id changes before the lookup, not after. When brightnessSeekbar is null the message
            // then names R.id.brightnessSeekbar; updating it afterwards would blame the view that
            // was just found.
            id = R.id.brightnessSeekbar;
            // The cast runs before the null check. A view under this ID that is not a SeekBar
            // throws ClassCastException here, not the named NullPointerException.
            SeekBar brightnessSeekbar = (SeekBar) ViewBindings.findChildViewById(view, R.id.brightnessSeekbar);
            if (brightnessSeekbar != null) {
                id = R.id.btnAlign;
                ConstraintLayout btnAlign = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnAlign);
                if (btnAlign != null) {
                    id = R.id.btnChangeFont;
                    ConstraintLayout btnChangeFont = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnChangeFont);
                    if (btnChangeFont != null) {
                        id = R.id.btnCorrection;
                        ImageView btnCorrection = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCorrection);
                        if (btnCorrection != null) {
                            id = R.id.btnDone;
                            ConstraintLayout btnDone = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnDone);
                            if (btnDone != null) {
                                id = R.id.btnEditImage;
                                ConstraintLayout btnEditImage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnEditImage);
                                if (btnEditImage != null) {
                                    id = R.id.btnPrint;
                                    ConstraintLayout btnPrint = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnPrint);
                                    if (btnPrint != null) {
                                        id = R.id.btnRestore;
                                        ImageView btnRestore = (ImageView) ViewBindings.findChildViewById(view, R.id.btnRestore);
                                        if (btnRestore != null) {
                                            id = R.id.btnRestoreCorrection;
                                            ImageView btnRestoreCorrection = (ImageView) ViewBindings.findChildViewById(view, R.id.btnRestoreCorrection);
                                            if (btnRestoreCorrection != null) {
                                                id = R.id.btnRotate;
                                                ImageView btnRotate = (ImageView) ViewBindings.findChildViewById(view, R.id.btnRotate);
                                                if (btnRotate != null) {
                                                    id = R.id.btnTemplate;
                                                    ConstraintLayout btnTemplate = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnTemplate);
                                                    if (btnTemplate != null) {
                                                        id = R.id.btnTrimImage;
                                                        ImageView btnTrimImage = (ImageView) ViewBindings.findChildViewById(view, R.id.btnTrimImage);
                                                        if (btnTrimImage != null) {
                                                            id = R.id.buttonSection;
                                                            ConstraintLayout buttonSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonSection);
                                                            if (buttonSection != null) {
                                                                id = R.id.correctionImageSection;
                                                                ConstraintLayout correctionImageSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.correctionImageSection);
                                                                if (correctionImageSection != null) {
                                                                    id = R.id.divider2;
                                                                    ImageView divider2 = (ImageView) ViewBindings.findChildViewById(view, R.id.divider2);
                                                                    if (divider2 != null) {
                                                                        id = R.id.editImageSection;
                                                                        ConstraintLayout editImageSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.editImageSection);
                                                                        if (editImageSection != null) {
                                                                            // From here through gl_seek_bar_top the IDs are
                                                                            // snake case, so the R.id constant and the local and
                                                                            // field names differ in spelling.
                                                                            id = R.id.gl_center;
                                                                            Guideline glCenter = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_center);
                                                                            if (glCenter != null) {
                                                                                id = R.id.gl_centre;
                                                                                // gl_centre is looked up separately from gl_center
                                                                                // above; both IDs must be present, and each local
                                                                                // keeps its own Guideline.
                                                                                Guideline glCentre = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_centre);
                                                                                if (glCentre != null) {
                                                                                    id = R.id.gl_centre2;
                                                                                    Guideline glCentre2 = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_centre2);
                                                                                    if (glCentre2 != null) {
                                                                                        id = R.id.gl_reset_button_top_constraint;
                                                                                        Guideline glResetButtonTopConstraint = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_reset_button_top_constraint);
                                                                                        if (glResetButtonTopConstraint != null) {
                                                                                            id = R.id.gl_reset_button_top_constraint2;
                                                                                            Guideline glResetButtonTopConstraint2 = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_reset_button_top_constraint2);
                                                                                            if (glResetButtonTopConstraint2 != null) {
                                                                                                id = R.id.gl_seek_bar_bottom;
                                                                                                Guideline glSeekBarBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_seek_bar_bottom);
                                                                                                if (glSeekBarBottom != null) {
                                                                                                    id = R.id.gl_seek_bar_top;
                                                                                                    Guideline glSeekBarTop = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_seek_bar_top);
                                                                                                    if (glSeekBarTop != null) {
                                                                                                        // The Guideline IDs switch back to camel case here,
                                                                                                        // matching their field names.
                                                                                                        id = R.id.guidelineUndoBtn;
                                                                                                        Guideline guidelineUndoBtn = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineUndoBtn);
                                                                                                        if (guidelineUndoBtn != null) {
                                                                                                            id = R.id.guidelineUndoBtn2;
                                                                                                            Guideline guidelineUndoBtn2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineUndoBtn2);
                                                                                                            if (guidelineUndoBtn2 != null) {
                                                                                                                id = R.id.imageChangeFont;
                                                                                                                ImageView imageChangeFont = (ImageView) ViewBindings.findChildViewById(view, R.id.imageChangeFont);
                                                                                                                if (imageChangeFont != null) {
                                                                                                                    id = R.id.imageCorrection;
                                                                                                                    ImageView imageCorrection = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCorrection);
                                                                                                                    if (imageCorrection != null) {
                                                                                                                        id = R.id.imageEditContainer;
                                                                                                                        ConstraintLayout imageEditContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.imageEditContainer);
                                                                                                                        if (imageEditContainer != null) {
                                                                                                                            id = R.id.imageTextAlign;
                                                                                                                            ImageView imageTextAlign = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTextAlign);
                                                                                                                            if (imageTextAlign != null) {
                                                                                                                                id = R.id.imageView11;
                                                                                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView11);
                                                                                                                                if (imageView11 != null) {
                                                                                                                                    id = R.id.imgAddTemplate;
                                                                                                                                    ImageView imgAddTemplate = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAddTemplate);
                                                                                                                                    if (imgAddTemplate != null) {
                                                                                                                                        // The six ivAlignSelect lookups run in numeric
                                                                                                                                        // order, so the lowest-numbered absent one is the
                                                                                                                                        // one reported.
                                                                                                                                        id = R.id.ivAlignSelect1;
                                                                                                                                        ImageView ivAlignSelect1 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect1);
                                                                                                                                        if (ivAlignSelect1 != null) {
                                                                                                                                            id = R.id.ivAlignSelect2;
                                                                                                                                            ImageView ivAlignSelect2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect2);
                                                                                                                                            if (ivAlignSelect2 != null) {
                                                                                                                                                id = R.id.ivAlignSelect3;
                                                                                                                                                ImageView ivAlignSelect3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect3);
                                                                                                                                                if (ivAlignSelect3 != null) {
                                                                                                                                                    id = R.id.ivAlignSelect4;
                                                                                                                                                    ImageView ivAlignSelect4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect4);
                                                                                                                                                    if (ivAlignSelect4 != null) {
                                                                                                                                                        id = R.id.ivAlignSelect5;
                                                                                                                                                        ImageView ivAlignSelect5 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect5);
                                                                                                                                                        if (ivAlignSelect5 != null) {
                                                                                                                                                            id = R.id.ivAlignSelect6;
                                                                                                                                                            ImageView ivAlignSelect6 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlignSelect6);
                                                                                                                                                            if (ivAlignSelect6 != null) {
                                                                                                                                                                id = R.id.layoutTemplateList;
                                                                                                                                                                ConstraintLayout layoutTemplateList = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTemplateList);
                                                                                                                                                                if (layoutTemplateList != null) {
                                                                                                                                                                    id = R.id.rvTemplateList;
                                                                                                                                                                    // The cast is to androidx's RecyclerView; a view
                                                                                                                                                                    // under this ID of an unrelated class fails it.
                                                                                                                                                                    RecyclerView rvTemplateList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTemplateList);
                                                                                                                                                                    if (rvTemplateList != null) {
                                                                                                                                                                        id = R.id.seekbarContrast;
                                                                                                                                                                        SeekBar seekbarContrast = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbarContrast);
                                                                                                                                                                        if (seekbarContrast != null) {
                                                                                                                                                                            id = R.id.seekbarRotate;
                                                                                                                                                                            SeekBar seekbarRotate = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbarRotate);
                                                                                                                                                                            if (seekbarRotate != null) {
                                                                                                                                                                                id = R.id.seekbarSaturation;
                                                                                                                                                                                SeekBar seekbarSaturation = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbarSaturation);
                                                                                                                                                                                if (seekbarSaturation != null) {
                                                                                                                                                                                    id = R.id.seekbarSize;
                                                                                                                                                                                    SeekBar seekbarSize = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbarSize);
                                                                                                                                                                                    if (seekbarSize != null) {
                                                                                                                                                                                        id = R.id.stillImageEditLayout;
                                                                                                                                                                                        // The one LinearLayout lookup; every other container
                                                                                                                                                                                        // here is a ConstraintLayout or FrameLayout.
                                                                                                                                                                                        LinearLayout stillImageEditLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stillImageEditLayout);
                                                                                                                                                                                        if (stillImageEditLayout != null) {
                                                                                                                                                                                            id = R.id.textChangeFont;
                                                                                                                                                                                            TextView textChangeFont = (TextView) ViewBindings.findChildViewById(view, R.id.textChangeFont);
                                                                                                                                                                                            if (textChangeFont != null) {
                                                                                                                                                                                                id = R.id.textCorrection;
                                                                                                                                                                                                TextView textCorrection = (TextView) ViewBindings.findChildViewById(view, R.id.textCorrection);
                                                                                                                                                                                                if (textCorrection != null) {
                                                                                                                                                                                                    id = R.id.textSelectionSection;
                                                                                                                                                                                                    ConstraintLayout textSelectionSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.textSelectionSection);
                                                                                                                                                                                                    if (textSelectionSection != null) {
                                                                                                                                                                                                        id = R.id.textTemplate;
                                                                                                                                                                                                        TextView textTemplate = (TextView) ViewBindings.findChildViewById(view, R.id.textTemplate);
                                                                                                                                                                                                        if (textTemplate != null) {
                                                                                                                                                                                                            id = R.id.textTextAlign;
                                                                                                                                                                                                            TextView textTextAlign = (TextView) ViewBindings.findChildViewById(view, R.id.textTextAlign);
                                                                                                                                                                                                            if (textTextAlign != null) {
                                                                                                                                                                                                                id = R.id.tvBrightnessTitle;
                                                                                                                                                                                                                TextView tvBrightnessTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvBrightnessTitle);
                                                                                                                                                                                                                if (tvBrightnessTitle != null) {
                                                                                                                                                                                                                    id = R.id.tvContrastTitle;
                                                                                                                                                                                                                    TextView tvContrastTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvContrastTitle);
                                                                                                                                                                                                                    if (tvContrastTitle != null) {
                                                                                                                                                                                                                        id = R.id.tvRotateTitle;
                                                                                                                                                                                                                        TextView tvRotateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvRotateTitle);
                                                                                                                                                                                                                        if (tvRotateTitle != null) {
                                                                                                                                                                                                                            id = R.id.tvSaturationTitle;
                                                                                                                                                                                                                            TextView tvSaturationTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSaturationTitle);
                                                                                                                                                                                                                            if (tvSaturationTitle != null) {
                                                                                                                                                                                                                                id = R.id.tvSizeTitle;
                                                                                                                                                                                                                                TextView tvSizeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSizeTitle);
                                                                                                                                                                                                                                if (tvSizeTitle != null) {
                                                                                                                                                                                                                                    // The four vertical guidelines are checked End,
                                                                                                                                                                                                                                    // End1, Start, Start1, in field order.
                                                                                                                                                                                                                                    id = R.id.verticalGuidelineEnd;
                                                                                                                                                                                                                                    Guideline verticalGuidelineEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalGuidelineEnd);
                                                                                                                                                                                                                                    if (verticalGuidelineEnd != null) {
                                                                                                                                                                                                                                        id = R.id.verticalGuidelineEnd1;
                                                                                                                                                                                                                                        Guideline verticalGuidelineEnd1 = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalGuidelineEnd1);
                                                                                                                                                                                                                                        if (verticalGuidelineEnd1 != null) {
                                                                                                                                                                                                                                            id = R.id.verticalGuidelineStart;
                                                                                                                                                                                                                                            Guideline verticalGuidelineStart = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalGuidelineStart);
                                                                                                                                                                                                                                            if (verticalGuidelineStart != null) {
                                                                                                                                                                                                                                                id = R.id.verticalGuidelineStart1;
                                                                                                                                                                                                                                                Guideline verticalGuidelineStart1 = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalGuidelineStart1);
                                                                                                                                                                                                                                                if (verticalGuidelineStart1 != null) {
                                                                                                                                                                                                                                                    // The viewAlign FrameLayouts follow in numeric
                                                                                                                                                                                                                                                    // order, after all guidelines and TextViews.
                                                                                                                                                                                                                                                    id = R.id.viewAlign1;
                                                                                                                                                                                                                                                    FrameLayout viewAlign1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign1);
                                                                                                                                                                                                                                                    if (viewAlign1 != null) {
                                                                                                                                                                                                                                                        id = R.id.viewAlign2;
                                                                                                                                                                                                                                                        FrameLayout viewAlign2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign2);
                                                                                                                                                                                                                                                        if (viewAlign2 != null) {
                                                                                                                                                                                                                                                            id = R.id.viewAlign3;
                                                                                                                                                                                                                                                            FrameLayout viewAlign3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign3);
                                                                                                                                                                                                                                                            if (viewAlign3 != null) {
                                                                                                                                                                                                                                                                id = R.id.viewAlign4;
                                                                                                                                                                                                                                                                FrameLayout viewAlign4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign4);
                                                                                                                                                                                                                                                                if (viewAlign4 != null) {
                                                                                                                                                                                                                                                                    id = R.id.viewAlign5;
                                                                                                                                                                                                                                                                    FrameLayout viewAlign5 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign5);
                                                                                                                                                                                                                                                                    if (viewAlign5 != null) {
                                                                                                                                                                                                                                                                        id = R.id.viewAlign6;
                                                                                                                                                                                                                                                                        FrameLayout viewAlign6 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewAlign6);
                                                                                                                                                                                                                                                                        if (viewAlign6 != null) {
                                                                                                                                                                                                                                                                            // Last lookup. Only when it is also non-null does
                                                                                                                                                                                                                                                                            // control reach the constructor call.
                                                                                                                                                                                                                                                                            id = R.id.viewAlignmentOptions;
                                                                                                                                                                                                                                                                            ConstraintLayout viewAlignmentOptions = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewAlignmentOptions);
                                                                                                                                                                                                                                                                            if (viewAlignmentOptions != null) {
                                                                                                                                                                                                                                                                                // Reached only when every local is non-null. The
                                                                                                                                                                                                                                                                                // arguments must stay in the constructor's parameter
                                                                                                                                                                                                                                                                                // order, since many share a type and a swap would
                                                                                                                                                                                                                                                                                // still compile. The root is cast to
                                                                                                                                                                                                                                                                                // ConstraintLayout here, after all children are
                                                                                                                                                                                                                                                                                // found, so a wrong root type fails last.
                                                                                                                                                                                                                                                                                return new FragmentVideoPrintBinding((ConstraintLayout) view, bottomCommonSection, brightnessSeekbar, btnAlign, btnChangeFont, btnCorrection, btnDone, btnEditImage, btnPrint, btnRestore, btnRestoreCorrection, btnRotate, btnTemplate, btnTrimImage, buttonSection, correctionImageSection, divider2, editImageSection, glCenter, glCentre, glCentre2, glResetButtonTopConstraint, glResetButtonTopConstraint2, glSeekBarBottom, glSeekBarTop, guidelineUndoBtn, guidelineUndoBtn2, imageChangeFont, imageCorrection, imageEditContainer, imageTextAlign, imageView11, imgAddTemplate, ivAlignSelect1, ivAlignSelect2, ivAlignSelect3, ivAlignSelect4, ivAlignSelect5, ivAlignSelect6, layoutTemplateList, rvTemplateList, seekbarContrast, seekbarRotate, seekbarSaturation, seekbarSize, stillImageEditLayout, textChangeFont, textCorrection, textSelectionSection, textTemplate, textTextAlign, tvBrightnessTitle, tvContrastTitle, tvRotateTitle, tvSaturationTitle, tvSizeTitle, verticalGuidelineEnd, verticalGuidelineEnd1, verticalGuidelineStart, verticalGuidelineStart1, viewAlign1, viewAlign2, viewAlign3, viewAlign4, viewAlign5, viewAlign6, viewAlignmentOptions);
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first null lookup; id still holds that view's ID. For example, if only
        // tvSizeTitle is absent, every earlier check passes, id is R.id.tvSizeTitle, and
        // getResourceName yields its full name in package:id/entry form, ending id/tvSizeTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only way to build a binding and every argument has already been
     * checked for null. The parameter order mirrors the field order; reordering parameters means
     * changing the call in bind to match.
     */
    private FragmentVideoPrintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomCommonSection, @NonNull SeekBar brightnessSeekbar, @NonNull ConstraintLayout btnAlign, @NonNull ConstraintLayout btnChangeFont, @NonNull ImageView btnCorrection, @NonNull ConstraintLayout btnDone, @NonNull ConstraintLayout btnEditImage, @NonNull ConstraintLayout btnPrint, @NonNull ImageView btnRestore, @NonNull ImageView btnRestoreCorrection, @NonNull ImageView btnRotate, @NonNull ConstraintLayout btnTemplate, @NonNull ImageView btnTrimImage, @NonNull ConstraintLayout buttonSection, @NonNull ConstraintLayout correctionImageSection, @NonNull ImageView divider2, @NonNull ConstraintLayout editImageSection, @NonNull Guideline glCenter, @NonNull Guideline glCentre, @NonNull Guideline glCentre2, @NonNull Guideline glResetButtonTopConstraint, @NonNull Guideline glResetButtonTopConstraint2, @NonNull Guideline glSeekBarBottom, @NonNull Guideline glSeekBarTop, @NonNull Guideline guidelineUndoBtn, @NonNull Guideline guidelineUndoBtn2, @NonNull ImageView imageChangeFont, @NonNull ImageView imageCorrection, @NonNull ConstraintLayout imageEditContainer, @NonNull ImageView imageTextAlign, @NonNull ImageView imageView11, @NonNull ImageView imgAddTemplate, @NonNull ImageView ivAlignSelect1, @NonNull ImageView ivAlignSelect2, @NonNull ImageView ivAlignSelect3, @NonNull ImageView ivAlignSelect4, @NonNull ImageView ivAlignSelect5, @NonNull ImageView ivAlignSelect6, @NonNull ConstraintLayout layoutTemplateList, @NonNull RecyclerView rvTemplateList, @NonNull SeekBar seekbarContrast, @NonNull SeekBar seekbarRotate, @NonNull SeekBar seekbarSaturation, @NonNull SeekBar seekbarSize, @NonNull LinearLayout stillImageEditLayout, @NonNull TextView textChangeFont, @NonNull TextView textCorrection, @NonNull ConstraintLayout textSelectionSection, @NonNull TextView textTemplate, @NonNull TextView textTextAlign, @NonNull TextView tvBrightnessTitle, @NonNull TextView tvContrastTitle, @NonNull TextView tvRotateTitle, @NonNull TextView tvSaturationTitle, @NonNull TextView tvSizeTitle, @NonNull Guideline verticalGuidelineEnd, @NonNull Guideline verticalGuidelineEnd1, @NonNull Guideline verticalGuidelineStart, @NonNull Guideline verticalGuidelineStart1, @NonNull FrameLayout viewAlign1, @NonNull FrameLayout viewAlign2, @NonNull FrameLayout viewAlign3, @NonNull FrameLayout viewAlign4, @NonNull FrameLayout viewAlign5, @NonNull FrameLayout viewAlign6, @NonNull ConstraintLayout viewAlignmentOptions) {
        // rootView is kept apart from the public fields and reached only through getRoot.
        this.rootView = rootView;
        this.bottomCommonSection = bottomCommonSection;
        this.brightnessSeekbar = brightnessSeekbar;
        this.btnAlign = btnAlign;
        this.btnChangeFont = btnChangeFont;
        this.btnCorrection = btnCorrection;
        this.btnDone = btnDone;
        this.btnEditImage = btnEditImage;
        this.btnPrint = btnPrint;
        this.btnRestore = btnRestore;
        this.btnRestoreCorrection = btnRestoreCorrection;
        this.btnRotate = btnRotate;
        this.btnTemplate = btnTemplate;
        this.btnTrimImage = btnTrimImage;
        this.buttonSection = buttonSection;
        this.correctionImageSection = correctionImageSection;
        this.divider2 = divider2;
        this.editImageSection = editImageSection;
        // glCenter and glCentre come from gl_center and gl_centre; keeping each assignment paired
        // with its own parameter is what keeps the two guidelines apart.
        this.glCenter = glCenter;
        this.glCentre = glCentre;
        this.glCentre2 = glCentre2;
        this.glResetButtonTopConstraint = glResetButtonTopConstraint;
        this.glResetButtonTopConstraint2 = glResetButtonTopConstraint2;
        this.glSeekBarBottom = glSeekBarBottom;
        this.glSeekBarTop = glSeekBarTop;
        this.guidelineUndoBtn = guidelineUndoBtn;
        this.guidelineUndoBtn2 = guidelineUndoBtn2;
        this.imageChangeFont = imageChangeFont;
        this.imageCorrection = imageCorrection;
        this.imageEditContainer = imageEditContainer;
        this.imageTextAlign = imageTextAlign;
        this.imageView11 = imageView11;
        this.imgAddTemplate = imgAddTemplate;
        // The six ivAlignSelect fields are assigned one by one; there is no indexed access.
        this.ivAlignSelect1 = ivAlignSelect1;
        this.ivAlignSelect2 = ivAlignSelect2;
        this.ivAlignSelect3 = ivAlignSelect3;
        this.ivAlignSelect4 = ivAlignSelect4;
        this.ivAlignSelect5 = ivAlignSelect5;
        this.ivAlignSelect6 = ivAlignSelect6;
        this.layoutTemplateList = layoutTemplateList;
        this.rvTemplateList = rvTemplateList;
        this.seekbarContrast = seekbarContrast;
        this.seekbarRotate = seekbarRotate;
        this.seekbarSaturation = seekbarSaturation;
        this.seekbarSize = seekbarSize;
        this.stillImageEditLayout = stillImageEditLayout;
        this.textChangeFont = textChangeFont;
        this.textCorrection = textCorrection;
        this.textSelectionSection = textSelectionSection;
        this.textTemplate = textTemplate;
        this.textTextAlign = textTextAlign;
        this.tvBrightnessTitle = tvBrightnessTitle;
        this.tvContrastTitle = tvContrastTitle;
        this.tvRotateTitle = tvRotateTitle;
        this.tvSaturationTitle = tvSaturationTitle;
        this.tvSizeTitle = tvSizeTitle;
        this.verticalGuidelineEnd = verticalGuidelineEnd;
        this.verticalGuidelineEnd1 = verticalGuidelineEnd1;
        this.verticalGuidelineStart = verticalGuidelineStart;
        this.verticalGuidelineStart1 = verticalGuidelineStart1;
        // The numbered viewAlign FrameLayouts follow the same one-field-per-ID pattern as the
        // ivAlignSelect ImageViews.
        this.viewAlign1 = viewAlign1;
        this.viewAlign2 = viewAlign2;
        this.viewAlign3 = viewAlign3;
        this.viewAlign4 = viewAlign4;
        this.viewAlign5 = viewAlign5;
        this.viewAlign6 = viewAlign6;
        // Last assignment. After this every final field is set, and the object never changes them.
        this.viewAlignmentOptions = viewAlignmentOptions;
    }
}
