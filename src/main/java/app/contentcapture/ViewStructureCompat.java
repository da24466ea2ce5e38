/*
 * Reads the extras bundle of a view structure through a static, non-instantiable helper that calls
 * straight through to the platform object.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public final class ViewStructureCompat {
    private ViewStructureCompat() {

    }

    @DoNotInline
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
