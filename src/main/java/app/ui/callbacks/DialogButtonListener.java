/*
 * Click listener that sends a button click to one of several dialog handlers, chosen by an index
 * fixed at construction, and passes along the dialog and the clicked view. One class serves many
 * buttons, each button getting an instance with its own index.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elsadex.instaxbo19.dialog.DialogHelper;
import com.elsadex.instaxbo19.evocinema.ui.settings.dialog.SettingsDialogs;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Passed unchanged, together with the clicked view, to whichever handler the index selects.
     */
    public final Dialog dialog;
    public final int index;

    public DialogButtonListener(Dialog dialog, int index){
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 1 to 9 map to fixed handlers; any other value does nothing. Add new handlers
        // with new indexes so existing callers keep their meaning.
        switch(index){
            case 1: DialogHelper.onCameraLogCancelClick(dialog, view); return;
            case 2: DialogHelper.onLicenceCloseClick(dialog, view); return;
            case 3: DialogHelper.onRegionCloseClick(dialog, view); return;
            case 4: DialogHelper.onTermsOfUseCloseClick(dialog, view); return;
            case 5: DialogHelper.on3dLutCancelClick(dialog, view); return;
            case 6: DialogHelper.onAnalyticsCloseClick(dialog, view); return;
            case 7: DialogHelper.onPrintQualityCancelClick(dialog, view); return;
            // Indexes 8 and 9 go to the settings dialog handlers instead of DialogHelper.
            case 8: SettingsDialogs.onCancelDownloadSettings(dialog, view); return;
            case 9: SettingsDialogs.onClosePasswordDialog(dialog, view); return;
        }
    }
}
