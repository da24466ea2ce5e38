/*
 * Pairs each permission outcome with its lowercase string value.
 */
package com.elsadex.instaxbo19.util

enum class PermissionState(val value: String) {
    GRANTED("granted"),
    DENIED("denied")
}
