package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import com.elsadex.instaxbo19.evocinema.ui.videoPrint.PrintProgressCallBacks;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity;

/* Runnable that forwards its three stored objects to one of several static callbacks, chosen by kind. */
public final class ActionRunnable implements Runnable {

    /**
     * Each slot's meaning depends on kind. run casts each slot to its branch's type, so a
     * mismatch throws ClassCastException only when run executes.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public final int kind;

    /**
     * The arguments are stored without any type check. kind alone selects the branch in run.
     */
    public ActionRunnable(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The project builds only kind 4, the video print completion error; any other kind does
        // nothing.
        int kind = this.kind;
        if (kind == 4) {
            PrintProgressCallBacks.Companion.runCompletedErrorDialog((ECVideoPrintActivity) this.owner, (InstaxServiceStatus) this.first, (ResultCode) this.second);
        }
    }
}
