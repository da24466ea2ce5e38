/*
 * Pairs four notification constants with snake_case key strings held in paramName.
 */
package com.elsadex.instaxbo19.analytics

enum class NotificationParameters(val paramName: String) {
    MESSAGE_NAME("message_name"),
    MESSAGE_TIME("message_time"),
    MESSAGE_ID("message_id"),
    LABEL("label")
}
