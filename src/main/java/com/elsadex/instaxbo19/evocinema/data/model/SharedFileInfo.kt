/*
 * Carries either, both or neither info model; isFromBO26 is nullable, so null means unset.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class SharedFileInfo(
    var evoCinemaInfo: EvoCinemaInfo? = null,
    var miniEvoInfo: MiniEvoInfo? = null,
    var isFromBO26: Boolean? = null
)
