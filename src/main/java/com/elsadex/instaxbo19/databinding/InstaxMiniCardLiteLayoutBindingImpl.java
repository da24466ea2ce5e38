/*
 * Concrete binding for instax_mini_card_lite_layout. It collects sixteen views in one mapBindings
 * pass over the inflated tree and hands fifteen of them to the abstract parent's constructor.
 * Construction runs mapBindings, then the private constructor, which casts array slots to view
 * types, clears the root tag, records the binding on the root and marks it dirty. No variables or
 * observed fields are bound, so a rebind only resets mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings coordinate through that single field under the object's
 * lock.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InstaxMiniCardLiteLayoutBindingImpl extends InstaxMiniCardLiteLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are paired with slots 1 to 15; slot 0 holds the root view, which is read back into
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(2131428059, 1);
        sViewsWithIds.put(2131428060, 2);
        sViewsWithIds.put(2131428061, 3);
        sViewsWithIds.put(2131428058, 4);
        sViewsWithIds.put(2131428023, 5);
        sViewsWithIds.put(2131428024, 6);
        sViewsWithIds.put(2131428025, 7);
        sViewsWithIds.put(2131428022, 8);
        sViewsWithIds.put(2131429082, 9);
        sViewsWithIds.put(2131428253, 10);
        sViewsWithIds.put(2131429063, 11);
        sViewsWithIds.put(2131428234, 12);
        sViewsWithIds.put(2131429090, 13);
        sViewsWithIds.put(2131428232, 14);
        sViewsWithIds.put(2131427606, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InstaxMiniCardLiteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus the fifteen id-mapped slots. sIncludes
        // is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InstaxMiniCardLiteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order. For example, cardBgView, the first view parameter, comes
        // from slot 15, and guidelineInnerBottom comes from slot 8, matching the slot values
        // paired in sViewsWithIds. The 0 is the local field count, as nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag frees it. setRootTag then records this binding on root, so later
        // bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial bind pass. Without it, mDirtyFlags would keep its all-ones start value
        // until something else asked for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a single bit is all this binding marks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the call reports true whatever it is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flags, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
