/*
 * Lets one click listener class serve twelve TemplateEditFragment buttons, choosing the handler by
 * the action code set at construction. Codes 0 to 6 call the setupClickListeners handlers, and
 * codes 7 and up call the setupAlignButtonClickListeners handlers. Each handler receives the
 * stored fragment and the clicked view, so only the integer tells instances apart.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint;

import android.view.View;

public final class TemplateEditClickListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() invokes.
    public final int action;
    public final TemplateEditFragment fragment;

    /**
     * The code must match the button being wired: a wrong code still runs, but it runs another
     * button's handler.
     */
    public TemplateEditClickListener(TemplateEditFragment templateEditFragment, int i) {
        this.action = i;
        this.fragment = templateEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TemplateEditFragment templateEditFragment = this.fragment;
        switch (i) {
            case 0:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$22(templateEditFragment, view);
                return;
            case 1:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$23(templateEditFragment, view);
                return;
            case 2:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$24(templateEditFragment, view);
                return;
            case 3:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$25(templateEditFragment, view);
                return;
            case 4:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$26(templateEditFragment, view);
                return;
            case 5:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$27(templateEditFragment, view);
                return;
            case 6:
                TemplateEditFragment.setupClickListeners$lambda$35$lambda$28(templateEditFragment, view);
                return;
            case 7:
                // The align-button handlers start at code 7; inserting a case before this point
                // shifts every later code, and every caller that passes one of them.
                TemplateEditFragment.setupAlignButtonClickListeners$lambda$35$lambda$29(templateEditFragment, view);
                return;
            case 8:
                TemplateEditFragment.setupAlignButtonClickListeners$lambda$35$lambda$30(templateEditFragment, view);
                return;
            case 9:
                TemplateEditFragment.setupAlignButtonClickListeners$lambda$35$lambda$31(templateEditFragment, view);
                return;
            case 10:
                TemplateEditFragment.setupAlignButtonClickListeners$lambda$35$lambda$32(templateEditFragment, view);
                return;
            // Code 11, and any code above 10 or below 0, lands here.
            default:
                TemplateEditFragment.setupAlignButtonClickListeners$lambda$35$lambda$33(templateEditFragment, view);
                return;
        }
    }
}
