/*
 * Concrete binding for the top-screen layout: it locates the layout's 22 views in one pass, passes
 * the named ones to the parent constructor, and keeps one TextView with no ID whose text it sets.
 * A dirty-flag word, guarded by synchronized(this), records whether a rebind is due. invalidateAll
 * sets the flag and requests a rebind, and executeBindings takes and clears it, then applies the
 * localized text. The layout has no variables or observable fields, so that text is the only
 * binding work.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsadex.instaxbo19.R;

public class ActivityEcTopScreenBindingImpl extends ActivityEcTopScreenBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root and
        // slot 1 is the TextView with no ID, so the numbering here runs from 2 to 21, which fills
        // the 22-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_guide_line_bottom, 2);
        sViewsWithIds.put(R.id.horizontal_guide_line2, 3);
        sViewsWithIds.put(R.id.horizontal_guide_line3, 4);
        sViewsWithIds.put(R.id.vertical_guide_line1, 5);
        sViewsWithIds.put(R.id.vertical_guide_line2, 6);
        sViewsWithIds.put(R.id.guide_line_for_logo, 7);
        sViewsWithIds.put(R.id.iv_camera_full, 8);
        sViewsWithIds.put(R.id.ll_camera_touch_view, 9);
        sViewsWithIds.put(R.id.ble_connection, 10);
        sViewsWithIds.put(R.id.img_camera_connection_status, 11);
        sViewsWithIds.put(R.id.img_ble_connection_status, 12);
        sViewsWithIds.put(R.id.img_phone_connection_status, 13);
        sViewsWithIds.put(R.id.batteryStatus, 14);
        sViewsWithIds.put(R.id.filmStatus, 15);
        sViewsWithIds.put(R.id.bottom_button_collection, 16);
        sViewsWithIds.put(R.id.menu_button, 17);
        sViewsWithIds.put(R.id.remote_shoot_btn, 18);
        sViewsWithIds.put(R.id.direct_print_btn, 19);
        sViewsWithIds.put(R.id.background_transparent_overlay, 20);
        sViewsWithIds.put(R.id.GalleryFragmentContainer, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityEcTopScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index, 21, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEcTopScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds; for example, bindings[21] is the view
        // with ID GalleryFragmentContainer. The leading 0 means there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // The root and the slot-1 TextView are found by their binding tags, which are cleared here
        // once they have been mapped.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Sets the dirty flag so the first binding pass applies the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, because there is a single expression.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll that runs during this pass
        // sets the flags again, so its rebind happens on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, and 0x1 & 0x1 is nonzero, so the text is
        // applied. A second pass with no invalidate sees 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes the unnamed TextView and the fixed key string to
                // BindingAdapters.setLocalizedText.
                com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.mboundView1, "ec.top.directprint");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
