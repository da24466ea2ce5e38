package com.elsadex.instaxbo19.analytics

/**
 * Callers read the lowercase value text, which is independent of the constant name.
 */
enum class LogCollection (val value: String) {
    ALLOW("allow"),
    NOT_ALLOW("not_allow");
}
