package com.elsadex.instaxbo19.analytics

/**
 * Maps four previous-screen constants to lowercase strings; OTHERS carries "other", not "others".
 */
enum class PreviousScreen(val value: String) {
    INITIAL_SETTINGS("initial_settings"),
    SETTINGS("settings"),
    HOME("home"),
    OTHERS("other")
}
