/*
 * Builds the gallery binding from a view tree. mapBindings scans it once into a five-slot array,
 * and the views picked from that array fill the fields of the base class. The layout has no
 * variables or observable fields, so one dirty bit drives the bindings. That bit is set at
 * construction and by invalidateAll, and the next executeBindings uses it to set the localized
 * empty-state text.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsadex.instaxbo19.R;

public class FragmentEcGalleryBindingImpl extends FragmentEcGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids but no binding tags are listed here, with their slot in the
        // bindings array. Slots 0 to 2 are the root, tvNoGalleryItems and llBottomBar, whose tags
        // the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_bottom_bar, 3);
        sViewsWithIds.put(R.id.rv_gallery, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEcGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the slot indices 0 to 4 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEcGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom bar slot is checked before binding the include; if it is empty,
        // galleryBottomBar is set to null.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? com.elsadex.instaxbo19.databinding.GalleryBottomBarBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.llBottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoGalleryItems.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks the text binding dirty so that the first pass sets the empty-state message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses. It replaces the all-ones start value,
                // so executeBindings runs the text step once per invalidation.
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
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and changes are never
        // handled.
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so an invalidateAll that arrives during the
        // pass sets the bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x1 bit is checked, so the text is applied after construction and after each
        // invalidateAll, and not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {

            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.tvNoGalleryItems, "ec.gallery.noContentToDisplay");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
