package com.elsadex.datamodel.enumclass

/** Enum class define types of instax film (MINI, WIDE, SQUARE) */
enum class InstaxFilmType {
    /**
     * Ordinals follow declaration order: MINI 0, WIDE 1, SQUARE 2.
     */
    MINI, WIDE, SQUARE
}
