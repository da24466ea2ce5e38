/*
 * Fills the fields of FragmentTopGalleryBinding from a fragment_top_gallery view tree and sets
 * five text views from fixed localization keys. The public constructor has mapBindings walk the
 * root into a 27-slot array. Slot 0 holds the root, slots 1 to 5 hold the tagged text views, and
 * the rest hold the views listed in sViewsWithIds. The private constructor then casts each slot
 * into its field. A single dirty bit in mDirtyFlags, read and written while synchronized on the
 * binding, tells executeBindings whether to push the text. Within this class only invalidateAll
 * sets that bit.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTopGalleryBindingImpl extends FragmentTopGalleryBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is matched against a view id, and its value is that view's slot in the bindings
        // array. These entries fill slots 6 to 26, after the root at 0 and the tagged views at 1
        // to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429050, 6);
        sViewsWithIds.put(2131429049, 7);
        sViewsWithIds.put(2131428080, 8);
        sViewsWithIds.put(2131428351, 9);
        sViewsWithIds.put(2131427565, 10);
        sViewsWithIds.put(2131428633, 11);
        sViewsWithIds.put(2131428701, 12);
        sViewsWithIds.put(2131427474, 13);
        sViewsWithIds.put(2131428394, 14);
        sViewsWithIds.put(2131428540, 15);
        sViewsWithIds.put(2131428429, 16);
        sViewsWithIds.put(2131427566, 17);
        sViewsWithIds.put(2131427536, 18);
        sViewsWithIds.put(2131429079, 19);
        sViewsWithIds.put(2131428579, 20);
        sViewsWithIds.put(2131427819, 21);
        sViewsWithIds.put(2131427567, 22);
        sViewsWithIds.put(2131427537, 23);
        sViewsWithIds.put(2131429115, 24);
        sViewsWithIds.put(2131428974, 25);
        sViewsWithIds.put(2131427984, 26);
    }
    /**
     * Not exposed by the base class. They are held privately because executeBindings still sets
     * their text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentTopGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the root, five tagged views and the 21 entries of sViewsWithIds,
        // so 1 + 5 + 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTopGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which reports no change for any
        // field. Slots map to parameters in the base constructor's order; for example,
        // bindings[13] becomes bottomSection and bindings[0], the root, becomes main.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // The tags mapBindings used to place these views are no longer needed once the views are
        // held in fields, so they are cleared.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.movieText.setTag(null);
        this.pictureText.setTag(null);
        this.transferringText.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so the localized text
        // is applied without the caller asking.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the one flag this class tests. requestRebind then
     * schedules executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flag. The read is inside the lock so it sees a
     * write made by invalidateAll on another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so variableId and variable are not examined.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Copies and clears the flags under the lock, then does the view work outside it. An
     * invalidateAll that arrives in the meantime sets the flag again and leads to another pass
     * instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor, mDirtyFlags is 0x1, so this branch runs once. A later
        // call with no new invalidateAll reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each call passes a fixed key to BindingAdapters.setLocalizedText. The keys never
            // change, so only an invalidation makes these calls run again.
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.mboundView1, "ec.top.myGallery");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.mboundView2, "ec.top.viewall");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.movieText, "ec.top.movies");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.pictureText, "ec.top.pictures");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.transferringText, "ec.top.transfering");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
