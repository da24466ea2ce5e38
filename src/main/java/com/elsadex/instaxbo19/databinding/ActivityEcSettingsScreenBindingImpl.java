/*
 * Binds the EC settings screen layout to its views and fills its titles with localized text. A
 * static table maps view ids to slots in a 78-entry array, which mapBindings fills. The private
 * constructor hands those slots to the superclass fields and tracks the included top-bar binding
 * as a child. A long dirty-flag field, always read and written under the object lock, records what
 * must be rebound: invalidateAll sets bit 0x2, a top-bar change sets bit 0x1, and executeBindings
 * consumes both. When bit 0x2 is set, thirteen title views get their text from
 * BindingAdapters.setLocalizedText with fixed keys, and then the top bar runs its own pending
 * bindings.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEcSettingsScreenBindingImpl extends ActivityEcSettingsScreenBinding {

    /**
     * Describes the layouts included into this one, keyed by the slot of the view that contains
     * them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 78 is the total number of binding slots, and it must equal the array size passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        // Slot 0, the root, holds one include named "layout_top_bar", placed in slot 14 and
        // inflated from the layout resource in the last array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {14},
            new int[] {2131624168});
        // Maps a view id to its slot for each view reached only by id, which fills slots 15 to 77.
        // Slots 0 to 13 have no entry here; the constructor clears the tags of exactly the views
        // cast from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131429047, 15);
        sViewsWithIds.put(2131429048, 16);
        sViewsWithIds.put(2131428320, 17);
        sViewsWithIds.put(2131427478, 18);
        sViewsWithIds.put(2131427596, 19);
        sViewsWithIds.put(2131428401, 20);
        sViewsWithIds.put(2131427458, 21);
        sViewsWithIds.put(2131428403, 22);
        sViewsWithIds.put(2131427893, 23);
        sViewsWithIds.put(2131427760, 24);
        sViewsWithIds.put(2131427438, 25);
        sViewsWithIds.put(2131428761, 26);
        sViewsWithIds.put(2131428482, 27);
        sViewsWithIds.put(2131428487, 28);
        sViewsWithIds.put(2131428100, 29);
        sViewsWithIds.put(2131428330, 30);
        sViewsWithIds.put(2131427336, 31);
        sViewsWithIds.put(2131428564, 32);
        sViewsWithIds.put(2131428104, 33);
        sViewsWithIds.put(2131427767, 34);
        sViewsWithIds.put(2131428342, 35);
        sViewsWithIds.put(2131428341, 36);
        sViewsWithIds.put(2131427597, 37);
        sViewsWithIds.put(2131428094, 38);
        sViewsWithIds.put(2131428303, 39);
        sViewsWithIds.put(2131429041, 40);
        sViewsWithIds.put(2131429042, 41);
        sViewsWithIds.put(2131428107, 42);
        sViewsWithIds.put(2131427769, 43);
        sViewsWithIds.put(2131428559, 44);
        sViewsWithIds.put(2131428103, 45);
        sViewsWithIds.put(2131427774, 46);
        sViewsWithIds.put(2131427622, 47);
        sViewsWithIds.put(2131427625, 48);
        sViewsWithIds.put(2131428092, 49);
        sViewsWithIds.put(2131427768, 50);
        sViewsWithIds.put(2131428607, 51);
        sViewsWithIds.put(2131428095, 52);
        sViewsWithIds.put(2131428304, 53);
        sViewsWithIds.put(2131428086, 54);
        sViewsWithIds.put(2131428099, 55);
        sViewsWithIds.put(2131427770, 56);
        sViewsWithIds.put(2131427885, 57);
        sViewsWithIds.put(2131428097, 58);
        sViewsWithIds.put(2131427771, 59);
        sViewsWithIds.put(2131428572, 60);
        sViewsWithIds.put(2131429039, 61);
        sViewsWithIds.put(2131428105, 62);
        sViewsWithIds.put(2131427772, 63);
        sViewsWithIds.put(2131428347, 64);
        sViewsWithIds.put(2131428106, 65);
        sViewsWithIds.put(2131427773, 66);
        sViewsWithIds.put(2131428517, 67);
        sViewsWithIds.put(2131428102, 68);
        sViewsWithIds.put(2131427765, 69);
        sViewsWithIds.put(2131427525, 70);
        sViewsWithIds.put(2131428798, 71);
        sViewsWithIds.put(2131427766, 72);
        sViewsWithIds.put(2131427527, 73);
        sViewsWithIds.put(2131428799, 74);
        sViewsWithIds.put(2131427429, 75);
        sViewsWithIds.put(2131428096, 76);
        sViewsWithIds.put(2131427430, 77);
    }

    /**
     * mapBindings walks the view tree under root once and places every view it recognizes into a
     * new Object[78], using sIncludes and sViewsWithIds; the private constructor then reads that
     * array.
     */
    public ActivityEcSettingsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of locally observed fields, here only the top bar as
     * local field 0. Each cast must match the type of view that ends up in that slot, or
     * construction fails with ClassCastException.
     */
    private ActivityEcSettingsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (com.google.android.material.divider.MaterialDivider) bindings[24]
            , (com.google.android.material.divider.MaterialDivider) bindings[69]
            , (com.google.android.material.divider.MaterialDivider) bindings[72]
            , (com.google.android.material.divider.MaterialDivider) bindings[34]
            , (com.google.android.material.divider.MaterialDivider) bindings[50]
            , (com.google.android.material.divider.MaterialDivider) bindings[43]
            , (com.google.android.material.divider.MaterialDivider) bindings[56]
            , (com.google.android.material.divider.MaterialDivider) bindings[59]
            , (com.google.android.material.divider.MaterialDivider) bindings[63]
            , (com.google.android.material.divider.MaterialDivider) bindings[66]
            , (com.google.android.material.divider.MaterialDivider) bindings[46]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[53]
            , (com.elsadex.instaxbo19.databinding.LayoutTopBarBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // After mapBindings has used them to place views, the tags on the root and on the thirteen
        // bound text views are cleared so the views no longer carry them.
        this.cameraUpgradeTitle.setTag(null);
        // Registers the included top-bar binding as a child of this binding.
        this.setContainedBinding(this.layoutTopBar);
        this.main.setTag(null);
        this.menuTitleDataBackup.setTag(null);
        this.menuTitleDeviceSwitching.setTag(null);
        this.menuTitleFaqTitle.setTag(null);
        this.menuTitleHowToUseTitle.setTag(null);
        this.menuTitleNotification.setTag(null);
        this.menuTitleOssTitle.setTag(null);
        this.menuTitlePrintDownloadSettings.setTag(null);
        this.menuTitleTermsOfUseTitle.setTag(null);
        this.printQualityTitle.setTag(null);
        this.switchTitle.setTag(null);
        this.usageAreaPrivacyPolicy.setTag(null);
        this.usageAreaTitle.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first binding pass so the localized titles are set without any outside
        // call.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in, so a pending 0x1 is dropped; for
     * example, flags 0x1 become 0x2. The child is invalidated too, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTopBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any flag bit is still set or if the top bar has its own pending
     * work. The flags are read under the same lock that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores the variable and returns true for any id, because no variable is read anywhere in
     * executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to the included top bar so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field, the top bar; any other id returns false and marks
     * nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopBar((com.elsadex.instaxbo19.databinding.LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty, by setting bit 0x1; other field ids return false.
     * Bit 0x1 alone does not rewrite any title, since executeBindings sets text only under 0x2.
     */
    private boolean onChangeLayoutTopBar(com.elsadex.instaxbo19.databinding.LayoutTopBarBinding LayoutTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during the pass sets
     * new bits for the next pass instead of being lost. For example, flags 0x3 set all thirteen
     * titles and leave the flags at 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, rewrites the titles; a pass with only 0x1 skips
        // straight to the child.
        if ((dirtyFlags & 0x2L) != 0) {
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.cameraUpgradeTitle, "ec.settings.deviceUpgrade");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleDataBackup, "ec.settings.dataBackupTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleDeviceSwitching, "ec.settings.deviceSwitching");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleFaqTitle, "ec.settings.faqTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleHowToUseTitle, "ec.settings.printDownloadSettings");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleNotification, "ec.settings.noticeListTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleOssTitle, "ec.settings.ossTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitlePrintDownloadSettings, "ec.settings.printDownloadSettings");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.menuTitleTermsOfUseTitle, "ec.settings.termsOfServiceTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.printQualityTitle, "ec.settings.printQualityModeTitle");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.switchTitle, "ec.settings.automaticTransfer");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.usageAreaPrivacyPolicy, "ec.settings.privacyPolicy.title");
            com.elsadex.instaxbo19.evocinema.ui.binding.BindingAdapters.setLocalizedText(this.usageAreaTitle, "ec.settings.usageAreaSettingsTitle");
        }
        // The top bar's pending bindings run on every pass, whichever flags were set.
        executeBindingsOn(layoutTopBar);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
