/*
 * Concrete binding for the gallery layout. Static tables direct mapBindings to fill sixteen slots,
 * and the private constructor casts those slots into the parent's fields, keeping the two id-less
 * container views for itself. The layout has no expressions, so invalidateAll, hasPendingBindings
 * and executeBindings only carry dirty state and rebinding down to the included gallery top bar. A
 * change signalled by that bar sets flag 0x1, keeping hasPendingBindings true until
 * executeBindings runs.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsadex.instaxbo19.BR;
import com.elsadex.instaxbo19.R;

public class ActivityEcGalleryNewBindingImpl extends ActivityEcGalleryNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root ConstraintLayout, 1 is a LinearLayout holding the
        // include, 2 is the gallery top bar binding, and 3 to 15 are the id-bearing views below.
        // setIncludes(1, ...) records that the include sits inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"gallery_top_bar"},
            new int[] {2},
            new int[] {R.layout.gallery_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideLineStart, 3);
        sViewsWithIds.put(R.id.verticalGuideLineEnd, 4);
        sViewsWithIds.put(R.id.tlGallery, 5);
        sViewsWithIds.put(R.id.vpGallery, 6);
        sViewsWithIds.put(R.id.fabImport, 7);
        sViewsWithIds.put(R.id.fabProject, 8);
        sViewsWithIds.put(R.id.bottomSection, 9);
        sViewsWithIds.put(R.id.viewAutoTransfer, 10);
        sViewsWithIds.put(R.id.progressCircular, 11);
        sViewsWithIds.put(R.id.errorIcon, 12);
        sViewsWithIds.put(R.id.transferringText, 13);
        sViewsWithIds.put(R.id.btnWifi1, 14);
        sViewsWithIds.put(R.id.btnMore1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityEcGalleryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEcGalleryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example,
        // btnMore1 is the second argument but comes from bindings[15], since R.id.btnMore1 maps to
        // 15.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.elsadex.instaxbo19.databinding.GalleryTopBarBinding) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Registers the top bar as contained in this binding, so its rebind requests go through
        // this parent.
        setContainedBinding(this.galleryTopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both id-less views carried tags that mapBindings used to place them, and clearing those
        // tags removes the markers. setRootTag then records this binding on root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags rather than ORing them, turning the initial all-ones value into
                // just 0x2, which hasPendingBindings still treats as pending. The top bar is
                // invalidated as well.
                mDirtyFlags = 0x2L;
        }
        galleryTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Its own flags are checked under the lock first, and the child is asked only when they
        // are zero.
        if (galleryTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, yet true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included bar shares the same lifecycle owner.
        galleryTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryTopBar((com.elsadex.instaxbo19.databinding.GalleryTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryTopBar(com.elsadex.instaxbo19.databinding.GalleryTopBarBinding GalleryTopBar, int fieldId) {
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
            // The flags are cleared first, and then only the top bar executes bindings, since this
            // layout binds nothing itself.
            mDirtyFlags = 0;
        }
        executeBindingsOn(galleryTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
