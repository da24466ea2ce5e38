/*
 * Concrete binding for the transfer bottom sheet. It maps the inflated view tree into an array,
 * passes the array entries to the parent constructor, and writes four localized strings into text
 * views. sViewsWithIds gives each view that has an id its slot in that array. Slots 0 to 4 are not
 * in the table, and the constructor clears the tags of exactly those views. A dirty flag tracks
 * pending work: invalidateAll sets bit 0 and schedules a rebind, and executeBindings clears the
 * flag and re-applies the texts. No variables or observed fields take part.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters;

public class EcFragmentTransferBottomSheetBindingImpl extends EcFragmentTransferBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indices the private constructor reads. The highest
        // slot is 27, which is why the array size passed to mapBindings is 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.verticalGuideLineStart, 6);
        sViewsWithIds.put(R.id.verticalGuideLineEnd, 7);
        sViewsWithIds.put(R.id.listView, 8);
        sViewsWithIds.put(R.id.dragDownButton, 9);
        sViewsWithIds.put(R.id.fileTransferStatusSection, 10);
        sViewsWithIds.put(R.id.transferFailedSection, 11);
        sViewsWithIds.put(R.id.errorIcon, 12);
        sViewsWithIds.put(R.id.transferErrorText, 13);
        sViewsWithIds.put(R.id.reloadBtn, 14);
        sViewsWithIds.put(R.id.transferProgressSection, 15);
        sViewsWithIds.put(R.id.transferStatusText, 16);
        sViewsWithIds.put(R.id.transferStopBtn, 17);
        sViewsWithIds.put(R.id.progressIndicator, 18);
        sViewsWithIds.put(R.id.highSpeedModeBtn, 19);
        sViewsWithIds.put(R.id.transferSuccessSection, 20);
        sViewsWithIds.put(R.id.successIcon, 21);
        sViewsWithIds.put(R.id.successHeading, 22);
        sViewsWithIds.put(R.id.fileSizeText, 23);
        sViewsWithIds.put(R.id.automaticTransferSection, 24);
        sViewsWithIds.put(R.id.switchAutoTransfer, 25);
        sViewsWithIds.put(R.id.selectiveTransferBtn, 26);
        sViewsWithIds.put(R.id.cameraIcon, 27);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EcFragmentTransferBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 28 entries, with each found view at its
        // slot. That array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EcFragmentTransferBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which fits onFieldChange
        // returning false. The casts must follow the parent constructor's parameter order; for
        // example, slot 2 becomes AutomatictransferText and slot 1 becomes transferCount.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[27]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ProgressBar) bindings[18]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[22]
            , (ImageView) bindings[21]
            , (SwitchCompat) bindings[25]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tags of the five views that have no entry in sViewsWithIds, so none of them
        // carries a tag after binding.
        this.AutomatictransferText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transferCount.setTag(null);
        this.transferStartAutomaticallyText.setTag(null);
        this.viewInCameraText.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view can
        // find this instance.
        setRootTag(root);
        // Sets bit 0 and schedules the first executeBindings, so the localized texts appear
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x1 is the only flag executeBindings
                // tests. This also replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value held before the
            // first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and stores nothing, because none of the bindings here
            // reads a variable.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means an invalidateAll that runs at the same time
        // either lands in this pass or leaves bit 0 set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so 0x1 & 0x1 is non-zero and all four texts are
        // set. A pass with the flags already at zero changes no view.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the literal key; turning the key into display text is left to
            // BindingAdapters.setLocalizedText.
            BindingAdapters.setLocalizedText(this.AutomatictransferText, "ec.top.modeAutomaticTransfer");
            BindingAdapters.setLocalizedText(this.transferCount, "ec.top.remainingTime.android");
            BindingAdapters.setLocalizedText(this.transferStartAutomaticallyText, "ec.top.transferStartAutomaticaly");
            BindingAdapters.setLocalizedText(this.viewInCameraText, "ec.top.selectCameraImage");
        }
    }
    // all bits set: every binding is pending until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
