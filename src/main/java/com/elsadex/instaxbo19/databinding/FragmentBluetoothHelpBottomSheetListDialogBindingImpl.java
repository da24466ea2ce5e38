/*
 * Concrete binding for the bluetooth help dialog: it collects views into a fifteen-slot array,
 * passes the declared ones to the parent and keeps three untyped text views privately. On the
 * first bind it sets every text from fixed localization keys. The only dirty bit is 1, set by
 * invalidateAll and consumed by executeBindings, both under the object's monitor. Nothing else
 * sets that bit, so the text is reapplied only after another invalidateAll.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters;

public class FragmentBluetoothHelpBottomSheetListDialogBindingImpl extends FragmentBluetoothHelpBottomSheetListDialogBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, becomes 1 on invalidateAll and 0 once executeBindings runs; hasPendingBindings
     * reports any nonzero value.
     */
    private long mDirtyFlags;
    /**
     * These three text views are not in the id table, so the library locates them by their binding
     * tags; they exist here only to receive localized text.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    static {
        // The id table covers slots 6 to 14; slots 0 to 5 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.point_layout, 7);
        sViewsWithIds.put(R.id.img_first_tick, 8);
        sViewsWithIds.put(R.id.img_second_tick, 9);
        sViewsWithIds.put(R.id.img_third_tick, 10);
        sViewsWithIds.put(R.id.guideline_start_vertical, 11);
        sViewsWithIds.put(R.id.guideline_end_vertical, 12);
        sViewsWithIds.put(R.id.guideline_hrizontal_top, 13);
        sViewsWithIds.put(R.id.guideline_cam_indicator_start, 14);
    }

    public FragmentBluetoothHelpBottomSheetListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: indices 0 to 5 are located by tag and 6 to 14 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentBluetoothHelpBottomSheetListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 dialog, 1 heading, 2 help button, 6 cancel image, 7 point layout, 8 to 10
        // ticks, 11 to 14 guidelines (start, end, top, cam indicator). The parent constructor
        // takes them in its own order, which is why the indices are out of sequence.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (Guideline) bindings[14], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[11], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ConstraintLayout) bindings[7], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Tags are cleared once the views are captured.
        this.btnHelp.setTag((Object) null);
        this.dialog.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.textHeading.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, which applies the localized text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means an invalidateAll that
            // arrives after this point stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the texts are written on the first pass and after
        // each full invalidation, never because of a field change.
        if ((dirtyFlags & 1) != 0) {
            // Each view gets its text through BindingAdapters.setLocalizedText with a fixed key;
            // the display text changes only if the key here changes.
            BindingAdapters.setLocalizedText(this.btnHelp, "ec.bluetoothConnection.getMoreHelp");
            BindingAdapters.setLocalizedText(this.mboundView3, "ec.bluetoothConnection.isPowerOn");
            BindingAdapters.setLocalizedText(this.mboundView4, "ec.bluetoothConnection.isItBeingCharged");
            BindingAdapters.setLocalizedText(this.mboundView5, "ec.bluetoothConnection.isBluetoothSettingTurnedOn");
            BindingAdapters.setLocalizedText(this.textHeading, "ec.bluetoothConnection.cannotConnect");
        }
    }
}
