/*
 * Three click events with no data, told apart only by constant identity.
 */
package com.elsadex.instaxbo19.util

enum class TransferClickEvent {
    SELECTIVE_TRANSFER_CLICKED,
    CANCEL_CLICKED,
    ON_DISMISS_CLICKED
}
