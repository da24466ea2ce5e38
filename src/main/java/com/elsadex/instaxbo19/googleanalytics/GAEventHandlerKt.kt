/*
 * Response label strings for plain success and failure, a cancelled delete, and delete failures
 * split into network-offline and other errors.
 */
@file:JvmName("GAEventHandlerKt")

package com.elsadex.instaxbo19.googleanalytics

const val FAILURE_RESPONSE = "failure"
const val SUCCESS_RESPONSE = "success"
const val CANCEL_DELETE = "cancel"
const val DELETE_FAILED_OTHER_ERROR = "failure_other"
const val DELETE_FAILED_NW_OFFLINE = "failure_nw_offline"
