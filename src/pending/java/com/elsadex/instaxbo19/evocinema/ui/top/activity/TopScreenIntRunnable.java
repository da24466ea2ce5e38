/*
 * Passes an int value to one of three auto-transfer handlers on the top screen activity, chosen by
 * id.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

public final class TopScreenIntRunnable implements Runnable {

    public final int id;
    public final ECTopScreenActivity activity;
    public final int value;

    public TopScreenIntRunnable(ECTopScreenActivity eCTopScreenActivity, int intValue, int id) {
        this.id = id;
        this.activity = eCTopScreenActivity;
        this.value = intValue;
    }

    @Override
    public final void run() {
        int id = this.id;
        // Id 0 calls postAutoTransferStart and id 1 calls postAutoTransferStartLoader. Every other
        // id, for example 2, calls postAutoTransferProgressUpdate with the value.
        if (id == 0) {
            ECTopScreenActivity.postAutoTransferStart(this.activity, this.value);
        } else if (id != 1) {
            ECTopScreenActivity.postAutoTransferProgressUpdate(this.activity, this.value);
        } else {
            ECTopScreenActivity.postAutoTransferStartLoader(this.activity, this.value);
        }
    }
}
