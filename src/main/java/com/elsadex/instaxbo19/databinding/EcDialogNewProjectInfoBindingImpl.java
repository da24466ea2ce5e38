/*
 * Concrete binding for ec_dialog_new_project_info. The constructor locates the views in the
 * inflated tree, stores them through the superclass, marks the binding dirty and asks for a
 * rebind. The only dirty state is bit 0x1 of mDirtyFlags, guarded by synchronizing on this.
 * executeBindings takes a snapshot of that bit, clears it, then writes localized texts through
 * BindingAdapters.setLocalizedText with fixed keys. No variables or observable fields are bound,
 * so text is written again only after invalidateAll runs.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public class EcDialogNewProjectInfoBindingImpl extends EcDialogNewProjectInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id: imageView2 goes into slot 4 of the
        // bindings array, slots 1 to 3 come from binding tags, and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EcDialogNewProjectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EcDialogNewProjectInfoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMultipleVideomergeInfo.setTag(null);
        this.tvStartNewProject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there is no observed field and
        // every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll is either
            // applied in this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.btnClose, "ec.ok");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.tvMultipleVideomergeInfo, "ec.pj.canCreateVideo");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.tvStartNewProject, "ec.gallery.startNewProject");
        }
    }
}
