/*
 * Maps remaining film counts to drawable resources. Each constant's value equals its count from 0
 * to 10, so a raw count can be looked up directly through the companion function.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

enum class ECRemoteShootFilmStatus(val value: Int) {
    NO_FILM(0),
    FILM_1(1),
    FILM_2(2),
    FILM_3(3),
    FILM_4(4),
    FILM_5(5),
    FILM_6(6),
    FILM_7(7),
    FILM_8(8),
    FILM_9(9),
    FILM_10(10);

    fun getDrawable() : Int {
        return when(this) {
            NO_FILM -> R.drawable.film_none
            FILM_1 -> R.drawable.film_1
            FILM_2 -> R.drawable.film_2
            FILM_3 -> R.drawable.film_3
            FILM_4 -> R.drawable.film_4
            FILM_5 -> R.drawable.film_5
            FILM_6 -> R.drawable.film_6
            FILM_7 -> R.drawable.film_7
            FILM_8 -> R.drawable.film_8
            FILM_9 -> R.drawable.film_9
            FILM_10 -> R.drawable.film_10
        }
    }

    companion object {
        fun getDrawable(value: Int) : Int {
            // Counts outside 0 to 10, such as 11 or -1, match no entry and show the no-film
            // drawable.
            return ECRemoteShootFilmStatus.entries.find { it.value == value}?.getDrawable() ?: R.drawable.film_none
        }
    }
}
