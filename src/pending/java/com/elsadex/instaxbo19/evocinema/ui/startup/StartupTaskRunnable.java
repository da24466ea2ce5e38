/*
 * Runs one of five static calls that take no target, chosen only by the id; the runnable holds no
 * other state.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup;

import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass$disconnectWifi$1;
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity;
import com.elsadex.instaxbo19.util.Helper$handleAnalyticsSettings$1$1;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class StartupTaskRunnable implements Runnable {

    public final int id;

    public StartupTaskRunnable(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        int i = this.id;
        // The order of the checks matters: ids 0, 1 and 2 are matched first, and 3 goes to the
        // last branch. Any other value, such as 4 or -1, calls
        // AlarmManagerSchedulerBroadcastReceiver.a.
        if (i == 0) {
            ECPrivacyPolicyActivity.logAllowSettingsPrivacy();
        } else if (i == 1) {
            ECWifiServiceClass$disconnectWifi$1.resumePolling();
        } else if (i == 2) {
            DeviceSettingsActivity.logSearchStarted();
        } else if (i != 3) {
            AlarmManagerSchedulerBroadcastReceiver.a();
        } else {
            Helper$handleAnalyticsSettings$1$1.logPrivacyAllowed();
        }
    }
}
