/*
 * Rejects the whole inserted range by returning an empty string if any char is a UTF-16 surrogate
 * or OTHER_SYMBOL; returning null keeps the input unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter() : InputFilter {
	override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
	): CharSequence? {
		if (source == null) return null
		for (i in start until end) {
			val type = Character.getType(source[i])
			if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
				return ""
			}
		}
		return null
	}
}
