/*
 * Maps a walkthrough item's root and its three views that have ids into a four-slot array, then
 * passes them to the parent constructor. It has no variables and writes nothing to the views, so
 * its dirty flag only records that a pass is pending. invalidateAll sets the flag and schedules a
 * pass, and executeBindings just clears it.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public class EcItemWalkThroughBindingImpl extends EcItemWalkThroughBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings is given no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 plus the root at slot 0 account for the array size of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.displayImage, 1);
        sViewsWithIds.put(R.id.walkthroughHeading, 2);
        sViewsWithIds.put(R.id.walkthroughDescription, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EcItemWalkThroughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EcItemWalkThroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Heading is at slot 2 and description at slot 3, but the parent takes description first,
        // so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the three child views are mapped through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass. It updates no views, but it brings hasPendingBindings back to
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and keeps nothing, because no binding here reads a variable.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Resetting the flag is the whole pass; without it, hasPendingBindings would keep
        // returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set: every binding is pending until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
