/*
 * Bundles three mutable Cmy values named density, cmy and balance.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class Dcmy(
        var density: Cmy,
        var cmy: Cmy,
        var balance: Cmy
)
