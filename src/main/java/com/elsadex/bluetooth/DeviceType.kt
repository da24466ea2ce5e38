/*
 * Device families that BtcConnectionService filters scan and bonded-device names by; NONE disables
 * filtering.
 */
package com.elsadex.bluetooth

enum class DeviceType{
  DM1_GLOBAL, DM1_CHINA, BOD, WIDE, BO19, BO23, BO17, BOD_AND_BO23, BO33, BO28, BO41, NONE
}
