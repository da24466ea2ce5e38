/*
 * Maps the natural and rich print modes to lowercase strings in printMode.
 */
package com.elsadex.instaxbo19.analytics

enum class PRINTMode(val printMode: String) {
    NATURAL("natural"),
    RICH("rich")
}
