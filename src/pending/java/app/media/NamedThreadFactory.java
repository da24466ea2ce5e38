/*
 * Thread factory that keeps one name and a type code and, for each runnable, delegates thread
 * creation to one of three static factory methods chosen by that code.
 */
package app.media;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

/** Creates named threads through the factory method selected by type. */
public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final String name;

    public NamedThreadFactory(String str, int i) {
        this.type = i;
        this.name = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.type;
        String str = this.name;
        // Codes 0 and 1 use two different Util methods; any other code uses the emoji2 helper, all
        // receiving the same name.
        switch (i) {
            case 0:
                return Util.e(str, runnable);
            case 1:
                return Util.d(str, runnable);
            default:
                return androidx.emoji2.text.c_2.a(str, runnable);
        }
    }
}
