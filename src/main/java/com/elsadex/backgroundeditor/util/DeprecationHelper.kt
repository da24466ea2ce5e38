/*
 * Wraps Intent extra lookups so that Android 13 (TIRAMISU) and later use the typed API, while
 * earlier versions use the deprecated untyped one.
 */
package com.elsadex.backgroundeditor.util

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import java.io.Serializable

object DeprecationHelper {
    fun <T : Parcelable> Intent.getParcelable(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(key, clazz)
        } else @Suppress("DEPRECATION") {
            // On older versions the generic call casts without checking, so an extra of the wrong
            // type fails later, at the caller's use.
            getParcelableExtra(key)
        }
    }

    fun <T : Serializable> Intent.getSerializable(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else @Suppress("DEPRECATION", "UNCHECKED_CAST") {
            // On this path clazz is unused, and the unchecked cast defers any type mismatch to the
            // caller.
            getSerializableExtra(key) as T?
        }
    }
}
