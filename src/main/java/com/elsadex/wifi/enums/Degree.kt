package com.elsadex.wifi.enums

/**
 * Rotation step of a transferred item (the twin of com.elsadex.bluetooth.util.Degree).
 */
enum class Degree(val value: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9);
}
