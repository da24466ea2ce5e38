/*
 * Mutable record of one transfer's outcome; both flags start false and every count starts at zero.
 */
package com.elsadex.instaxbo19.evocinema.data.model

class LastTransferDetailInfo {
    var isSuccess: Boolean = false
    var transferAttempted: Boolean = false

    var lastTransferredCount: Int = 0

    var lastTransferSize: Int = 0

    var balanceTransferCount: Int = 0
}
