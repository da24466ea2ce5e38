/*
 * Defers one of three unrelated actions until run is called, choosing the action by id and casting
 * the untyped target and argument to the types that action expects. The caller must pair each id
 * with matching types: id 0 expects an ECTopScreenActivity and a Uri, id 7 a MainActivity and a
 * MenuItem, and id 15 a SmartPrintFragment and a Uri.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import android.net.Uri;

import com.elsadex.instaxbo19.ui.MainActivity;
import com.elsadex.instaxbo19.ui.MenuSelectionAction;
import com.elsadex.instaxbo19.ui.smartprint.ResizedUriHandler;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment;
import com.elsadex.instaxbo19.util.MenuItem;



public final class DispatchRunnable implements Runnable {

    public final int id;
    /**
     * Held as Object; a target or argument whose type does not match the id throws
     * ClassCastException when run is called.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.id;
        // Only the ids the project builds are routed; any other id does nothing.
        if (i == 0) {
            GotoDirectPrintCallback.Companion.postGotoDirectPrint((ECTopScreenActivity) this.target, (Uri) this.argument);
        } else if (i == 7) {
            MenuSelectionAction.onMenuSelected((MainActivity) this.target, (MenuItem) this.argument);
        } else if (i == 15) {
            ResizedUriHandler.Companion.applyResizedImage((SmartPrintFragment) this.target, (Uri) this.argument);
        }
    }
}
