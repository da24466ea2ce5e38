package com.elsadex.datamodel.enumclass

/** Defines app theme mode */
enum class AppThemeMode {
    /** light theme mode */
    LIGHT_THEME,

    /** dark theme mode */
    DARK_THEME
}
