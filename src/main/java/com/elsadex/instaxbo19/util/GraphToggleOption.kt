/*
 * Two toggle choices, video or camera, with no attached values.
 */
package com.elsadex.instaxbo19.util

enum class GraphToggleOption {
    VIDEO,
    CAMERA
}
