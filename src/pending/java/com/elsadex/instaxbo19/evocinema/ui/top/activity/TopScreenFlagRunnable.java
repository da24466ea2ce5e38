/*
 * Carries a boolean to one of two top-screen handlers. The constructor used decides the handler,
 * because each constructor fixes the id.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

public final class TopScreenFlagRunnable implements Runnable {

    public final int id;
    public final ECTopScreenActivity activity;
    public final boolean flag;

    /**
     * The activity-first argument order sets id 1, which routes the flag to
     * postCameraConnectionStatusChange.
     */
    public TopScreenFlagRunnable(ECTopScreenActivity eCTopScreenActivity, boolean flag) {
        this.id = 1;
        this.activity = eCTopScreenActivity;
        this.flag = flag;
    }

    /**
     * The flag-first argument order sets id 0, which routes the flag to
     * postSelectiveTransferDismissed.
     */
    public TopScreenFlagRunnable(boolean flag, ECTopScreenActivity eCTopScreenActivity) {
        this.id = 0;
        this.flag = flag;
        this.activity = eCTopScreenActivity;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            boolean flag = this.flag;
            ECTopScreenActivity.postSelectiveTransferDismissed(this.activity, flag);
        } else if (i != 1) {
            ECTopScreenActivity.postCameraConnectionStatusChange(this.activity, this.flag);
        } else {
            ECTopScreenActivity eCTopScreenActivity = this.activity;
            ECTopScreenActivity.postCameraConnectionStatusChange(eCTopScreenActivity, this.flag);
        }
    }
}
