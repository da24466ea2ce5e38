/*
 * Supplies the two result label strings, OK and NG, for analytics events.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class AnalyticsCollectionLabel (val gaLabel: String) {
    OK("OK"),
    NG("NG")
}
