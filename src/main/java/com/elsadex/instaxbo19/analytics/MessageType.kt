/*
 * Pairs each message kind with an Int code and a short name. parse maps a code back to its kind,
 * and any code other than 0 or 1, such as 5, falls back to PUSH_NOTIFICATION.
 */
package com.elsadex.instaxbo19.analytics

enum class MessageType(val value: Int, val messageTypeName: String) {
    PUSH_NOTIFICATION(0, "notification"),
    IN_APP_MESSAGE(1, "iam");

    companion object {
        fun parse(value: Int) = when (value) {
            0 -> PUSH_NOTIFICATION
            1 -> IN_APP_MESSAGE
            else -> PUSH_NOTIFICATION
        }
    }
}
