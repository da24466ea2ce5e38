/*
 * Reads Parcelable intent extras in a way that works across Android versions, and converts between
 * Int and Boolean.
 */
package com.elsadex.instaxbo19.util.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

object GeneralExtensions {

    inline fun <reified T: Parcelable> Intent.getParcelableExtraCompat(name: String): T? =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(name, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(name)
        }

    /**
     * Only 1 counts as true, so 0, 2 and null are all false; a null or false Boolean becomes 0.
     */
    fun Int?.toBoolean(): Boolean = this == 1
    fun Boolean?.toInt(): Int = if (this == true) 1 else 0
}
