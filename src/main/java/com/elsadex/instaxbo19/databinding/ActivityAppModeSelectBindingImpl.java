/*
 * Concrete binding for the app-mode selection layout that maps its views in one pass and has no
 * variables or expressions to evaluate. The static block gives each view with an id a slot in the
 * bindings array, and the constructor hands those slots to the superclass fields. The dirty-flag
 * methods only set and clear a single pending-rebind bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public class ActivityAppModeSelectBindingImpl extends ActivityAppModeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes, so there is no include table.
        sIncludes = null;
        // Keys are view ids and values are indices into the array that mapBindings fills; index 0
        // is kept for the root view, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_camera_heading, 1);
        sViewsWithIds.put(R.id.tv_select_camera, 2);
        sViewsWithIds.put(R.id.cl_mini_evo_selection, 3);
        sViewsWithIds.put(R.id.iv_mini_evo_check, 4);
        sViewsWithIds.put(R.id.iv_mini_evo, 5);
        sViewsWithIds.put(R.id.cl_evo_cinema_selection, 6);
        sViewsWithIds.put(R.id.iv_evo_cinema_check, 7);
        sViewsWithIds.put(R.id.iv_evo_cinema, 8);
        sViewsWithIds.put(R.id.btn_app_mode_selection_cancel, 9);
        sViewsWithIds.put(R.id.btn_app_mode_selection_confirm, 10);
    }

    public ActivityAppModeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at index 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAppModeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast picks the slot set in the static
        // block; for example, index 9 is the cancel button and index 0 is the root, parentView.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Drops the layout tag that mapBindings read from the root, after which setRootTag stores
        // this binding on the root.
        this.parentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidation sets just that bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, since no view depends on an expression;
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
