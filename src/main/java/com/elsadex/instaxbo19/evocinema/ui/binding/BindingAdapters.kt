/*
 * Registers data binding adapters for a "key" attribute on Button, RadioButton and TextView. Data
 * binding picks the adapter whose receiver type is closest to the view's own class, and the
 * TextView variant writes the key to the log.
 */
package com.elsadex.instaxbo19.evocinema.ui.binding

import android.util.Log
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object BindingAdapters {

    /**
     * requireAll = false applies this adapter even when "key" is the only binding attribute set on
     * the view.
     */
    @BindingAdapter(value = ["key"], requireAll = false)
    @JvmStatic
    fun Button.setLocalizedText(key: String?) {

    }

    @BindingAdapter(value = ["key"], requireAll = false)
    @JvmStatic
    fun RadioButton.setLocalizedText(key: String?) {
    }

    @BindingAdapter(value = ["key"], requireAll = false)
    @JvmStatic
    fun TextView.setLocalizedText(key: String?) {
        // This logs at error level for each binding pass, including when the key is null.
        Log.e("LangManage", "setLocalizedText: $key")
    }

}
