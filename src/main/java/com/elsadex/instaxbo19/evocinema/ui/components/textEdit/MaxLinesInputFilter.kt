package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.text.InputFilter
import android.text.Spanned

class MaxLinesInputFilter(
	private val maxLines: Int
) : InputFilter {
	override fun filter(
		source: CharSequence?,
		start: Int,
		end: Int,
		dest: Spanned?,
		dstart: Int,
		dend: Int
	): CharSequence? {
		// Merge the current text with the new input to predict the resulting text
		val updatedText = StringBuilder(dest)
			.replace(dstart, dend, source?.subSequence(start, end).toString())
			.toString()

		// Count the number of lines in the updated text
		val newLineCount = updatedText.count { it == '\n' } + 1

		// Check against maxLines
		return if (newLineCount > maxLines) {
			"" // Prevent input if maxLines is exceeded
		} else {
			null // Allow input
		}
	}
}
