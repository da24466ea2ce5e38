/*
 * Concrete binding for fragment_color_picker: it gathers views into a five-slot array and hands
 * the tab layout, frame and included title area to the parent. The two ConstraintLayouts are kept
 * privately. Dirty state is one long guarded by the monitor: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings only resets it to 0 because no view takes a bound value.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsadex.instaxbo19.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentColorPickerBindingImpl extends FragmentColorPickerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 come from this id table; slots 0 and 1 are the tagged ConstraintLayouts whose
     * tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        sViewsWithIds.put(2131428857, 2);
        sViewsWithIds.put(R.id.color_picker_tabLayout, 3);
        sViewsWithIds.put(R.id.tab_frame_container, 4);
    }

    public FragmentColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title area is bound only if its view was found; otherwise that field stays null.
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (FrameLayout) bindings[4], bindings[2] != null ? TitleAreaBinding.bind((View) bindings[2]) : null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded so that hasPendingBindings and executeBindings on other threads see a
            // consistent value.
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
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
