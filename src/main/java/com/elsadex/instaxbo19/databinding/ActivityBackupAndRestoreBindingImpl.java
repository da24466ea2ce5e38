/*
 * Concrete binding for the backup-and-restore screen that fills its five text views with localized
 * strings and keeps the included top bar binding in step with it. The static tables give each view
 * a slot. The constructor wires those slots into fields and registers the top bar as a contained
 * binding. Bits in mDirtyFlags decide what executeBindings does: 0x2 means the texts need setting,
 * and 0x1 means the top bar reported a change. Invalidation, the pending check, the lifecycle
 * owner and execution are all forwarded to the top bar as well.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elsadex.instaxbo19.BR;
import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters;

public class ActivityBackupAndRestoreBindingImpl extends ActivityBackupAndRestoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots: the root at 0, the five text views at 1 to 5, the include at 6, and the six
        // views with ids at 7 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root, slot 0, contains one include, layout_top_bar, whose binding is stored at index
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {6},
            new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backup_and_restore_container, 7);
        sViewsWithIds.put(R.id.backup_container, 8);
        sViewsWithIds.put(R.id.image_backup, 9);
        sViewsWithIds.put(R.id.restore_container, 10);
        sViewsWithIds.put(R.id.image_restore, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
    }

    public ActivityBackupAndRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the IncludedLayouts size and the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBackupAndRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the top bar binding, which matches case 0 in
        // onFieldChange; indices 1 to 5 are the text views written in executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LayoutTopBarBinding) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Ties the top bar binding to this binding as its container.
        setContainedBinding(this.layoutTopBar);
        // Clears the tags that mapBindings used to find the root and each text view; setRootTag
        // then stores this binding on the root.
        this.parentView.setTag(null);
        this.textBRSettingDescription.setTag(null);
        this.textBackup.setTag(null);
        this.textBackupDesc.setTag(null);
        this.textRestore.setTag(null);
        this.textRestoreDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set: the texts are redone, and the top bar invalidates itself on
                // the next line rather than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, because executeBindings forwards to
        // it.
        if (layoutTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the top bar, so both bindings use one lifecycle.
        layoutTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar binding; any other id returns false.
                return onChangeLayoutTopBar((LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTopBar(LayoutTopBarBinding LayoutTopBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag set while this pass runs stays
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts depend only on bit 0x2, so a top bar change alone (0x1) skips them; after
        // invalidateAll, dirtyFlags is 0x2 and all five texts are written.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLocalizedText(this.textBRSettingDescription, "ec.dataBackup.backupAndRestore.Info.text");
            BindingAdapters.setLocalizedText(this.textBackup, "ec.settings.dataBackupTitle");
            BindingAdapters.setLocalizedText(this.textBackupDesc, "ec.dataBackup.info.title");
            BindingAdapters.setLocalizedText(this.textRestore, "ec.dataBackup.restoreTitle");
            BindingAdapters.setLocalizedText(this.textRestoreDesc, "ec.dataBackup.restoreSubTitle");
        }
        // Runs the top bar's own bindings on every pass, whatever the flags here.
        executeBindingsOn(layoutTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
