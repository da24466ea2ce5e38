/*
 * Supplies the concrete binding for the cinema gallery detail layout. A static table maps each
 * child view id to a slot, and mapBindings fills a sixteen-slot array from the root view. The
 * private constructor passes slots 1 to 15 to the parent class's fields and keeps slot 0 as the
 * root ConstraintLayout. The layout has no variables or observable fields, so the dirty-flag
 * methods only record that a rebind is pending and clear the flag when executeBindings runs.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public class InstaxMiniCardCinemaGalleryDetailBindingImpl extends InstaxMiniCardCinemaGalleryDetailBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the array index the constructor reads. For example, card_bg_view
        // goes to slot 15 and becomes cardBgView, and guideline_inner_bottom goes to slot 8 and
        // becomes guidelineInnerBottom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_viginating_left, 1);
        sViewsWithIds.put(R.id.guideline_viginating_right, 2);
        sViewsWithIds.put(R.id.guideline_viginating_top, 3);
        sViewsWithIds.put(R.id.guideline_viginating_bottom, 4);
        sViewsWithIds.put(R.id.guideline_inner_left, 5);
        sViewsWithIds.put(R.id.guideline_inner_right, 6);
        sViewsWithIds.put(R.id.guideline_inner_top, 7);
        sViewsWithIds.put(R.id.guideline_inner_bottom, 8);
        sViewsWithIds.put(R.id.view_bg_color, 9);
        sViewsWithIds.put(R.id.iv_inner, 10);
        sViewsWithIds.put(R.id.videoView, 11);
        sViewsWithIds.put(R.id.iv_card, 12);
        sViewsWithIds.put(R.id.qr_code_container, 13);
        sViewsWithIds.put(R.id.loading_indicator, 14);
        sViewsWithIds.put(R.id.card_bg_view, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InstaxMiniCardCinemaGalleryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InstaxMiniCardCinemaGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. Setting it and calling requestRebind
                // schedules executeBindings.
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
        // With no expressions to evaluate, clearing the flags is the whole rebind, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to bit 0 and a rebind clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
