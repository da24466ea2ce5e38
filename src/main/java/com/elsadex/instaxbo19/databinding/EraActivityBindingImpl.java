/*
 * Concrete binding for era_activity that nests a top-bar binding and stores a view model. The
 * constructor maps four slots, builds the toggle binding from its root view, registers topBar as a
 * contained binding, then invalidates. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to topBar so the two stay in step. A change in topBar's field 0
 * sets the 0x1 dirty bit through onFieldChange.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public class EraActivityBindingImpl extends EraActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes inside slot 0: layout_top_bar goes into slot 2, where mapBindings places an
        // inflated binding rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {2},
            new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 3 hold plain views and slot 0 is the root, so mapBindings is sized 4.
        sViewsWithIds.put(R.id.include_toggle, 1);
        sViewsWithIds.put(R.id.graphFragmentContainer, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EraActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EraActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which setContainedBinding uses to observe
        // topBar.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[3]
            // the toggle include is bound from its root view
            , bindings[1] != null ? ToggleSwitchVideoPhotoBinding.bind((View) bindings[1]) : null
            , (LayoutTopBarBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation and is a separate bit from the 0x1 that topBar
                // changes set.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside topBar counts as pending here too, even when this binding's own
        // flags are clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is left alone and reported back as not
        // set.
        if (1 == variableId) {
            setViewmodel((ERAViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ERAViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // Runs topBar's pending bindings after this binding has cleared its own flags.
        executeBindingsOn(topBar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested top bar observes with the same owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }
}
