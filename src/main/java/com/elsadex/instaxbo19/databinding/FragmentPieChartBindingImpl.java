/*
 * Connects the pie-chart fragment layout to its data-binding base class. A static table tells
 * mapBindings which children and which included layout to gather into a nine-slot array, and the
 * private constructor passes those slots up as typed fields. A 64-bit dirty mask, read and written
 * while synchronized on this, tracks pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also forward to the included top-layout binding so both
 * stay in step.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentPieChartBindingImpl extends FragmentPieChartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the array size given to mapBindings; the root in slot 0 holds one
        // include whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_pie_chart_top"},
            new int[] {5},
            new int[] {2131624153});
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428855, 3);
        sViewsWithIds.put(2131428705, 4);
        sViewsWithIds.put(2131428543, 6);
        sViewsWithIds.put(2131428542, 7);
        sViewsWithIds.put(2131428635, 8);
    }

    public FragmentPieChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPieChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the only one is the included top
        // layout, handled as id 0 in onFieldChange. Slots 3 and 4 are wrapped by their bind
        // methods only when found, so those two fields may be null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.elsadex.instaxbo19.databinding.ItemPieChartTopBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , bindings[4] != null ? com.elsadex.instaxbo19.databinding.LayoutPieChartCameraDetailsBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? com.elsadex.instaxbo19.databinding.LayoutTimerBinding.bind((android.view.View) bindings[3]) : null
            );
        // Clears the tags mapBindings used to find these containers, now that the fields hold
        // them.
        this.ltContainerCameraTitle.setTag(null);
        this.ltContainerCenterContent.setTag(null);
        this.ltContainerVideoTitle.setTag(null);
        setContainedBinding(this.pieChartTopLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits are replaced by 0x4 before the child
                // is invalidated and a rebind is requested.
                mDirtyFlags = 0x4L;
        }
        pieChartTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending child counts as pending here even when this mask is
        // 0.
        if (pieChartTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pieChartTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false so the caller knows the variable was
        // not handled here.
        if (1 == variableId) {
            setViewmodel((com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePieChartTopLayout((com.elsadex.instaxbo19.databinding.ItemPieChartTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePieChartTopLayout(com.elsadex.instaxbo19.databinding.ItemPieChartTopBinding PieChartTopLayout, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the child as changed, and returning true tells the framework
                    // to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change raised during execution sets fresh bits
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pieChartTopLayout);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings clears
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
