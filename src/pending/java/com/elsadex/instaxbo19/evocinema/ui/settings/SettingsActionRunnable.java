/*
 * Runs one of two static actions on the settings activity, picked by the id given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings;

public final class SettingsActionRunnable implements Runnable {

    public final int id;
    public final ECSettingsScreenActivity activity;

    public SettingsActionRunnable(ECSettingsScreenActivity eCSettingsScreenActivity, int id) {
        this.id = id;
        this.activity = eCSettingsScreenActivity;
    }

    @Override
    public final void run() {
        int id = this.id;
        ECSettingsScreenActivity eCSettingsScreenActivity = this.activity;
        // Id 0 runs runAutoFirmwareUpdate; any other value, such as 1, runs runUpdateCameraInfo,
        // so no id is left unhandled.
        switch (id) {
            case 0:
                ECSettingsScreenActivity.runAutoFirmwareUpdate(eCSettingsScreenActivity);
                return;
            default:
                ECSettingsScreenActivity.runUpdateCameraInfo(eCSettingsScreenActivity);
                return;
        }
    }
}
