/*
 * Lowercase log labels for the two app modes: evo, evo_cinema.
 */
package com.elsadex.instaxbo19.analytics

enum class AppModeForLogCollection(val value: String) {
    EVO("evo"),
    EVO_CINEMA("evo_cinema")
}
