/*
 * Names the two app modes, each with its string value.
 */
package com.elsadex.instaxbo19.util

enum class AppMode(val value: String) {
    MINI_EVO("mini_evo"),
    EVO_CINEMA("evo_cinema")
}
