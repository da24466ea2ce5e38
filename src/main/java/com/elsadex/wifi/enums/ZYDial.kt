/*
 * Ten decade settings; each value equals its ordinal, from 0 for 1930 to 9 for 2020.
 */
package com.elsadex.wifi.enums

enum class ZYDial(val value: Int){

    ERA_1930(0),
    ERA_1940(1),
    ERA_1950(2),
    ERA_1960(3),
    ERA_1970(4),
    ERA_1980(5),
    ERA_1990(6),
    ERA_2000(7),
    ERA_2010(8),
    ERA_2020(9)

}
