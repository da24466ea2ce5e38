/*
 * Wires a screen's views for data binding: the constructor maps the inflated tree into a 17-slot
 * array, hands the typed slots to the superclass, and calls invalidateAll to mark the constant
 * texts dirty and request a rebind. executeBindings then sets localized strings from fixed keys
 * only when that constant bit is set, and runs the included top-bar binding on every pass. Changes
 * in the top bar arrive as local field 0 and set a separate bit. Dirty bits are read and written
 * only while synchronized on this binding.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEcprintImageQualityBindingImpl extends ActivityEcprintImageQualityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_top_bar, whose binding goes to slot 6. Slots 1 to 5
        // are the text-bound views, and the ids mapped below fill slots 7 to 16, so all 17 slots
        // are used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {6},
            new int[] {2131624168});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131427989, 7);
        sViewsWithIds.put(2131427991, 8);
        sViewsWithIds.put(2131427995, 9);
        sViewsWithIds.put(2131427996, 10);
        sViewsWithIds.put(2131428329, 11);
        sViewsWithIds.put(2131428566, 12);
        sViewsWithIds.put(2131428563, 13);
        sViewsWithIds.put(2131427997, 14);
        sViewsWithIds.put(2131428331, 15);
        sViewsWithIds.put(2131427511, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEcprintImageQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEcprintImageQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local field observers. The only one is the top-bar binding, which
        // onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.elsadex.instaxbo19.databinding.LayoutTopBarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ecPrintModeInfoTextView.setTag(null);
        // Registers layoutTopBar as contained by this binding before the first rebind is
        // requested.
        setContainedBinding(this.layoutTopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.naturalModeRadioButton.setTag(null);
        this.naturalModeTextView.setTag(null);
        this.richModeRadioButton.setTag(null);
        this.richModeTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first executeBindings pass
        // sets every localized text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopBar((com.elsadex.instaxbo19.databinding.LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTopBar(com.elsadex.instaxbo19.databinding.LayoutTopBarBinding LayoutTopBar, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets bit 0x1. Returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll, dirtyFlags is 0x2, so all five texts are set. After
        // only a top-bar change it is 0x1, so this block is skipped and only the top bar
        // re-executes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.ecPrintModeInfoTextView, "ec.printmode.info");
            // naturalModeRadioButton and naturalModeTextView share one key, as do the two
            // rich-mode views, so each pair shows the same string.
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.naturalModeRadioButton, "ec.printmode.naturalMode");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.naturalModeTextView, "ec.printmode.naturalMode");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.richModeRadioButton, "ec.printmode.richMode");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.richModeTextView, "ec.printmode.richMode");
        }
        // Runs on every pass whatever the flags, letting the included binding apply its own
        // pending changes.
        executeBindingsOn(layoutTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
