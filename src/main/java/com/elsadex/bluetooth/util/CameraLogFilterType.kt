/*
 * Filter info kinds for camera logs; parse maps 0x00 and 0x02 directly and every other byte, 0x01
 * included, to UNDEFINED.
 */
package com.elsadex.bluetooth.util

enum class CameraLogFilterType(val value: Int) {
    /// 撮影時に使用したフィルタ
    SHOOTING_FILTER(0),

    /// 本体還元のみ
    UNDEFINED(1),

    /// プリント時に含めるフィルタ情報
    PRINTING_FILTER(2);

    companion object{
        fun parse(value:Byte) : CameraLogFilterType{
            return when(value.toInt()){
                0x00 -> SHOOTING_FILTER
                0x02 -> PRINTING_FILTER
                else -> UNDEFINED
            }
        }
    }
}
