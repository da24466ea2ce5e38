/*
 * Success and failure label strings, with the same text as SUCCESS_RESPONSE and FAILURE_RESPONSE.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class PrintStatusLabel(val gaLabel: String) {
    SUCCESS("success"),
    FAILURE("failure")
}
