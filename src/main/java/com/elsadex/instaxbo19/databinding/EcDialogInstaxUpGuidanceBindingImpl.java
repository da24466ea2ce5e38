/*
 * Concrete binding for the ec_dialog_instax_up_guidance layout. The constructor maps the inflated
 * tree into a nine-slot array, hands the typed views to the abstract parent, clears binding tags
 * and marks the binding dirty. The next rebind runs executeBindings, which passes two fixed
 * localization keys to the close button and the content text once per invalidation. No variables
 * or observable fields are used, and only bit 0 of the dirty flags is ever tested.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsadex.instaxbo19.R;

public class EcDialogInstaxUpGuidanceBindingImpl extends EcDialogInstaxUpGuidanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are filled from the views' binding tags, so only untagged views are listed
        // here by id; each index must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 3);
        sViewsWithIds.put(R.id.vvUpVideoPreview, 4);
        sViewsWithIds.put(R.id.ivVideoPlaceholder, 5);
        sViewsWithIds.put(R.id.cbAgreeToHide, 6);
        sViewsWithIds.put(R.id.guideline7, 7);
        sViewsWithIds.put(R.id.guideline9, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EcDialogInstaxUpGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root, 1 and 2 for the tagged text and button, 3 to 8
        // for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EcDialogInstaxUpGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[4]
            );
        // The tags that mapBindings read are cleared, and setRootTag then links the root to this
        // binding so DataBindingUtil can find it from the view.
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which sets the two texts.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidateAll that arrives during
        // the text updates stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.btnClose, "ec.ok");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.tvContent, "ec.gallary.instaxUp");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
