/*
 * Wraps the instanceof check and the cast for ForegroundServiceStartNotAllowedException; both
 * methods are DoNotInline, so the reference to that exception type stays inside them.
 */
package app.compat;

import android.app.ForegroundServiceStartNotAllowedException;

import androidx.annotation.DoNotInline;

/** Helper for checking and casting to ForegroundServiceStartNotAllowedException. */
public final class ForegroundServiceHelper {

    private ForegroundServiceHelper() {}

    /**
     * Throws ClassCastException if e is another IllegalStateException, so test it with the method
     * below first.
     */
    @DoNotInline
    public static ForegroundServiceStartNotAllowedException castToForegroundServiceStartNotAllowedException(IllegalStateException e) {
        return (ForegroundServiceStartNotAllowedException) e;
    }

    @DoNotInline
    public static boolean instanceOfForegroundServiceStartNotAllowedException(IllegalStateException e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
