package com.elsadex.bluetooth.util

/**
 * Which image of a frame FrameSetStartRequest announces: the frame picture or its mask, each in a
 * large and a small size, coded 0x00 to 0x03 in the order FrameSetTask sends them.
 */
enum class FrameImageType(val value: Int) {
    JPEG_LARGE(0x00),
    MASK_LARGE(0x01),
    JPEG_SMALL(0x02),
    MASK_SMALL(0x03)
}
