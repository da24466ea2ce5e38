/*
 * Concrete binding for the direct-print layout. The static tables tell mapBindings where each view
 * lands in a nine-slot array, and the private constructor hands those slots to the abstract
 * parent's fields. The layout has no expressions of its own, so invalidateAll, hasPendingBindings
 * and executeBindings only forward dirty state and rebinding to the included top bar. A change
 * reported by the top bar sets flag 0x1, which keeps hasPendingBindings true until executeBindings
 * clears it.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsadex.instaxbo19.BR;
import com.elsadex.instaxbo19.R;

public class ActivityEcDirectPrintBindingImpl extends ActivityEcDirectPrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root ConstraintLayout, 1 is the included top bar binding,
        // and 2 to 8 are the id-bearing views below. setIncludes(0, ...) records that the include
        // sits inside slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewContainer, 2);
        sViewsWithIds.put(R.id.topVerticalGuideLineStart, 3);
        sViewsWithIds.put(R.id.topVerticalGuideLineEnd, 4);
        sViewsWithIds.put(R.id.horizontalGuideLine, 5);
        sViewsWithIds.put(R.id.instaxCardView, 6);
        sViewsWithIds.put(R.id.tvChangeFrame, 7);
        sViewsWithIds.put(R.id.editFilterFragmentContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEcDirectPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEcDirectPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds. For example, R.id.editFilterFragmentContainer maps
        // to 8, so bindings[8] becomes the FrameLayout field. The 1 is the number of observed
        // local fields, taken up by the top bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinema) bindings[6]
            , (com.elsadex.instaxbo19.databinding.LayoutTopBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Registers the top bar as contained in this binding, so its rebind requests go through
        // this parent.
        setContainedBinding(this.layoutTopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root view. setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags rather than ORing them, which narrows the initial all-ones value
                // to 0x2. hasPendingBindings still counts that as pending work.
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

    /**
     * Nothing is stored for any variable id, yet true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all marks flag 0. Any other field id leaves the flags unchanged
                        // and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, and then only the top bar executes bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
