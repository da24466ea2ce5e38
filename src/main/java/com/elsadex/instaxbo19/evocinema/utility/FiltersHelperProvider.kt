/*
 * Returns the I2FiltersHelper held by FiltersHelperHolder each time it is invoked.
 */
package com.elsadex.instaxbo19.evocinema.utility

object FiltersHelperProvider : () -> I2FiltersHelper {
    override fun invoke(): I2FiltersHelper = FiltersHelperHolder.INSTANCE.getINSTANCE()
}
