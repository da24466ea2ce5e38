/*
 * Holds the shared I2FiltersHelper in a static field, fetched once when the class is first
 * initialised, and returns it through getINSTANCE.
 */
package com.elsadex.instaxbo19.evocinema.utility;

import org.jetbrains.annotations.NotNull;

public final class FiltersHelperHolder {
    public static final FiltersHelperHolder INSTANCE = new FiltersHelperHolder();
    public static final I2FiltersHelper filtersHelper;

    private FiltersHelperHolder() {
    }

    static {
        filtersHelper = I2FiltersHelper.Companion.getShared();
    }

    @NotNull
    public final I2FiltersHelper getINSTANCE() {
        return filtersHelper;
    }
}
