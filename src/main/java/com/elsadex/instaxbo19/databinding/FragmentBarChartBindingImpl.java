/*
 * Concrete binding for fragment_bar_chart: it maps the view tree into a seven-slot array, then
 * unpacks that array into the parent's fields, binding included layouts through their own binding
 * classes. Dirty state is one long guarded by this object's monitor. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. executeBindings pushes nothing from the viewmodel into views.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public class FragmentBarChartBindingImpl extends FragmentBarChartBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 2 to 6; slots 0 and 1 are the two ConstraintLayouts whose tags
     * the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, is set to 2 by invalidateAll and reset to 0 by executeBindings; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428185, 2);
        sViewsWithIds.put(R.id.include_camera_record_timer_container, 3);
        sViewsWithIds.put(R.id.include_selected_video_title, 4);
        sViewsWithIds.put(R.id.include_selected_camera_title, 5);
        sViewsWithIds.put(R.id.rv_year_bar_chart, 6);
    }

    public FragmentBarChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: indices 0 to 6 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBarChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 2 video record timer, 3 camera shot details, 4 selected video title, 5
        // selected camera title, 6 recycler view. An included layout is bound only when its view
        // was found; otherwise that field is left null.
        super(bindingComponent, root, 0, bindings[3] != null ? LayoutCameraShotDetailsBinding.bind((View) bindings[3]) : null, bindings[5] != null ? ItemCameraRecordingTimeSelectedBinding.bind((View) bindings[5]) : null, bindings[4] != null ? LayoutRecordingTimeGreenEdgeBinding.bind((View) bindings[4]) : null, bindings[2] != null ? LayoutRecordingTimeBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags the library used to locate these views.
        this.ltContainerCenterContent.setTag((Object) null);
        this.selectionLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this update atomic with respect to executeBindings and
            // hasPendingBindings on other threads.
            this.mDirtyFlags = 2;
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
        // Only id 1 is taken as the viewmodel; any other id returns false, which tells the caller
        // the variable was not consumed.
        if (1 == variableId) {
            setViewmodel((ERAViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewmodel(@Nullable ERAViewModel Viewmodel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
