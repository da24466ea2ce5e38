/*
 * Implements the switch binding: it maps the six layout views into an array, then sets the on and
 * off labels from localized text keys when bindings execute. Its state is a single dirty-flag word
 * guarded by synchronizing on this. invalidateAll sets bit 0 and schedules a rebind, and
 * executeBindings takes and clears the flags before acting. No variables or observed fields are
 * handled here, so setVariable and onFieldChange do no work, and bit 0 is the only flag tested.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters;

public class CustomLiveViewSwitchViewBindingImpl extends CustomLiveViewSwitchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding tag get fixed slots 3 to 5 in the bindings array; slots
        // 0 to 2 hold the root and the two tagged TextViews, which mapBindings finds by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleTrack, 3);
        sViewsWithIds.put(R.id.buttonToggle, 4);
        sViewsWithIds.put(R.id.OffStartLine, 5);
    }

    public CustomLiveViewSwitchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of six slots, one per view index; toggleTrack,
        // for example, lands in bindings[3] through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomLiveViewSwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange having nothing to observe; slot 0 is
        // the root buttonSwitch, and slots 1 and 2 are textOn and textOff.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (LinearLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.buttonSwitch.setTag(null);
        this.textOff.setTag(null);
        this.textOn.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that the first executeBindings applies both labels.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that an invalidateAll arriving while bindings
        // run sets the flag again for its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll (and from the all-ones starting value), so the texts are
        // reapplied after each full invalidation; with flags at 0, nothing happens.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setLocalizedText(this.textOff, "ec.remoteShooting.off.title");
            BindingAdapters.setLocalizedText(this.textOn, "ec.remoteShooting.on.title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): {keys = [ec.remoteShooting.off.title, ec.remoteShooting.on.title], localPos = null, additionalPos = [], isConstext = [true, true], variables = [], functions = [], rebindExpressions = ['NULL']}
    flag mapping end*/
}
