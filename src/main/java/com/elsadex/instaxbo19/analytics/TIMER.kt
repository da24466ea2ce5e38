package com.elsadex.instaxbo19.analytics

/**
 * Maps the off, short and long timer settings to lowercase strings.
 */
enum class TIMER(val value: String) {
    OFF("off"),
    SHORT("short"),
    LONG("long")
}
