/*
 * Fills the fields of GalleryTopBarBinding from a gallery_top_bar view tree and sets the two title
 * texts from fixed localization keys. mapBindings places the root and two tagged text views by tag
 * and one image view by id into a four-slot array, which the private constructor casts into
 * fields. One dirty bit, guarded by synchronizing on the binding, is set by invalidateAll and
 * consumed by executeBindings. In this class, only invalidateAll sets it.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GalleryTopBarBindingImpl extends GalleryTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This one entry puts ivTopBarStart in slot 3, after the root at 0 and the tagged titles
        // at 1 and 2, so four slots are needed.
        sViewsWithIds.put(2131428284, 3);
    }

    public GalleryTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, two tagged views and one id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GalleryTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these views now that they are held in fields.
        this.menuTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewBg.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first pass of executeBindings so the titles get their localized text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag that executeBindings
                // tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock so a write from invalidateAll on another thread is seen.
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
        // Takes and clears the flags under the lock and works outside it, so an invalidation that
        // arrives during the pass triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Fixed keys: after the first pass, the titles change again only when invalidateAll is
            // called.
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitle, "ec.gallery.select");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.tvTitle, "ec.gallery.myGallery");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
