/*
 * Kinds of date recorded in camera logs; parse returns SHOOTING_DATE for 0x00 and also for any
 * byte above 0x02 or negative.
 */
package com.elsadex.bluetooth.util

enum class CameraLogDateType(val value: Int) {
    /// 撮影日時
    SHOOTING_DATE(0),

    /// FC撮影日時
    FC_RELEASE_DATE(1),

    /// 印刷日時
    PRINT_DATE(2);

    companion object{
        fun parse(value:Byte) :CameraLogDateType{
            return when(value.toInt()){
                0x00 -> SHOOTING_DATE
                0x01 -> FC_RELEASE_DATE
                0x02 -> PRINT_DATE
                else -> SHOOTING_DATE
            }
        }
    }
}
