/*
 * Marks the start and end of forward and reverse camera animations.
 */
package com.elsadex.instaxbo19.util

enum class CameraAnimationStatus{
    FORWARD_ANIM_STARTED,
    FORWARD_ANIM_END,
    REVERSE_ANIM_START,
    REVERSE_ANIM_END
}
