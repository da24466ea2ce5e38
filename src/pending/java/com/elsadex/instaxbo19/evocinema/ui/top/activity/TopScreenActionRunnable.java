/*
 * Defers one of seven actions on an ECTopScreenActivity, selected by the id fixed at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

public final class TopScreenActionRunnable implements Runnable {

    public final int id;
    public final ECTopScreenActivity activity;

    public TopScreenActionRunnable(ECTopScreenActivity eCTopScreenActivity, int id) {
        this.id = id;
        this.activity = eCTopScreenActivity;
    }

    @Override
    public final void run() {
        int id = this.id;
        ECTopScreenActivity eCTopScreenActivity = this.activity;
        // Ids 0 to 5 map to distinct handlers: five on the activity class and one on
        // ShowInvalidImageCallback. Any other id, for example 6, falls to
        // AutoTransferSetupAction.setUpAutoTransfer, so an unexpected id still performs an action
        // rather than doing nothing.
        switch (id) {
            case 0:
                ECTopScreenActivity.postUpdateCameraInfo(eCTopScreenActivity);
                return;
            case 1:
                ECTopScreenActivity.postAutoTransferCancelled(eCTopScreenActivity);
                return;
            case 2:
                ECTopScreenActivity.postCheckForTransferProgress(eCTopScreenActivity);
                return;
            case 3:
                ECTopScreenActivity.postWifiDisconnected(eCTopScreenActivity);
                return;
            case 4:
                ECTopScreenActivity.postWifiConnected(eCTopScreenActivity);
                return;
            case 5:
                ShowInvalidImageCallback.postShowInvalidImage(eCTopScreenActivity);
                return;
            default:
                AutoTransferSetupAction.setUpAutoTransfer(eCTopScreenActivity);
                return;
        }
    }
}
