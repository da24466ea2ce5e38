package com.elsadex.datamodel.enumclass

/**
 * Enum representing possible colors that can be applied
 * as a background in different image editor screens.
 */
enum class BackgroundColorName(val colorName: String, val loggingColorName: String) {
    /** Gradient background selection */
    GRADIENT("gradient", "gradient"),

    /** Transparent background */
    TRANSPARENT("transparent", "no_color"),

    /** White background */
    WHITE("white", "white"),

    /** Black background */
    BLACK("black", "black"),

    /** Pink background option */
    PINK("pink", "pink"),

    /** Red background option */
    RED("red", "red"),

    /** Orange background option */
    ORANGE("orange", "orange"),

    /** Yellow background option */
    YELLOW("yellow", "yellow"),

    /** Green background option */
    GREEN("green", "green"),

    /** Cyan background option */
    CYAN("cyan", "cyan"),

    /** Blue background option */
    BLUE("blue", "blue"),

    /** Violet background option */
    VIOLET("violet", "violet")
}
