package com.elsadex.instaxbo19.analytics

/**
 * Maps three start types to lowercase strings held in value.
 */
enum class StartType(val value: String) {
    HOME("home"),
    SHARE("share"),
    NOTIFICATION("notification")
}
