/*
 * Data-binding implementation for a notification item layout that has no variables: it maps eleven
 * views into slots, hands them to the superclass and keeps one dirty-flag word. The constructor
 * maps the views, tags the root and calls invalidateAll, which sets a flag and asks for a rebind.
 * executeBindings only clears the flags, since nothing is bound from data.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EcNotificationItemBindingImpl extends EcNotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Raw resource ids mapped to slots 1 through 10; slot 0 is the root, so mapBindings is
        // sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428476, 1);
        sViewsWithIds.put(2131427605, 2);
        sViewsWithIds.put(2131427607, 3);
        sViewsWithIds.put(2131428261, 4);
        sViewsWithIds.put(2131428934, 5);
        sViewsWithIds.put(2131428954, 6);
        sViewsWithIds.put(2131428935, 7);
        sViewsWithIds.put(2131427735, 8);
        sViewsWithIds.put(2131429068, 9);
        sViewsWithIds.put(2131429067, 10);
    }

    public EcNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EcNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, so onFieldChange returns
        // false for any input.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[9]
            );
        // Clears the plain tag on this view before setRootTag attaches the binding to the root.
        this.notificationBgUi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending, including the all-ones start value, with the
                // single invalidate bit.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, so the binding counts as pending until invalidateAll or executeBindings
     * runs. Each read and write of this field in the methods happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
