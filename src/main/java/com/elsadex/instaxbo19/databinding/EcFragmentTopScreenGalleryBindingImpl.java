/*
 * Concrete binding for the top screen gallery layout: it locates every view once, hands them to
 * the abstract base, and sets five text views from fixed localisation keys. The constructor maps
 * the root into a 24-slot array, stores the views, clears their binding tags and calls
 * invalidateAll, which sets the one dirty bit and requests a rebind. executeBindings later reads
 * and clears the dirty flags under the lock. If bit 0 was set, it passes each text view its key
 * through BindingAdapters.setLocalizedText. Within this class, only invalidateAll sets a dirty bit
 * after construction.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class EcFragmentTopScreenGalleryBindingImpl extends EcFragmentTopScreenGalleryBinding  {

    /**
     * No included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of each view that has an id but no expression to its slot in the bindings
        // array; for example R.id.bottomSection maps to 12, so bindings[12] is passed to the base
        // as bottomSection. Slots 0 to 5 are absent here because those views are found by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideLineStart, 6);
        sViewsWithIds.put(R.id.verticalGuideLineEnd, 7);
        sViewsWithIds.put(R.id.horizontalGuideLineBottom, 8);
        sViewsWithIds.put(R.id.llViewAll, 9);
        sViewsWithIds.put(R.id.btnViewAll, 10);
        sViewsWithIds.put(R.id.myGalleryRecyclerview, 11);
        sViewsWithIds.put(R.id.bottomSection, 12);
        sViewsWithIds.put(R.id.mediaCountSection, 13);
        sViewsWithIds.put(R.id.pictureCount, 14);
        sViewsWithIds.put(R.id.movieCount, 15);
        sViewsWithIds.put(R.id.btnWifi, 16);
        sViewsWithIds.put(R.id.btnMore, 17);
        sViewsWithIds.put(R.id.viewAutoTransfer, 18);
        sViewsWithIds.put(R.id.progressCircular, 19);
        sViewsWithIds.put(R.id.errorIcon, 20);
        sViewsWithIds.put(R.id.btnWifi1, 21);
        sViewsWithIds.put(R.id.btnMore1, 22);
        sViewsWithIds.put(R.id.shadow, 23);
    }
    /**
     * mboundView0 to mboundView2 are kept here because the base class has no field for them, yet
     * mboundView1 and mboundView2 still receive texts in executeBindings.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public EcFragmentTopScreenGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one for each index from 0 to 23 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private EcFragmentTopScreenGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[21]
            , (ImageView) bindings[20]
            , (Guideline) bindings[8]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (CircularProgressIndicator) bindings[19]
            , (ImageView) bindings[23]
            , (TextView) bindings[5]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (ConstraintLayout) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find the expression-bound views are cleared once each
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.movieText.setTag(null);
        this.pictureText.setTag(null);
        this.transferringText.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be found from
        // the view.
        setRootTag(root);
        // Marks bit 0 dirty and requests a rebind, so the texts are applied on the next binding
        // pass rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags with bit 0 instead of adding to them, which is enough because bit 0
        // is the only bit executeBindings checks.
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
        // Stores nothing and reports true for every variable id.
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
        // Flags are read and cleared in one locked step, so an invalidateAll that arrives while
        // the texts are being set leaves bit 0 set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDirtyFlags starts as all ones and invalidateAll leaves 0x1; in both cases bit 0 is set
        // and the five texts are applied, while with 0 nothing is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setLocalizedText(this.mboundView1, "ec.top.myGallery");
            BindingAdapters.setLocalizedText(this.mboundView2, "ec.top.viewall");
            BindingAdapters.setLocalizedText(this.movieText, "ec.top.movies");
            BindingAdapters.setLocalizedText(this.pictureText, "ec.top.pictures");
            BindingAdapters.setLocalizedText(this.transferringText, "ec.top.transfering");
        }
    }
    // Bit 0 marks the localized texts as needing to be bound.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
