package com.elsadex.bluetooth.util

/**
 * PicturePrintDensityOption.parse turns DOUBLE_DENSITY into PICINF_PICOP2_DDENSTY and NONE into
 * PICINF_PICOP2_NONE.
 */
enum class PrintDensityOption {
    NONE,
    DOUBLE_DENSITY
}
