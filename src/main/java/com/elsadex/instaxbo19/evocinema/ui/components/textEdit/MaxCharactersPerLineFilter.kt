package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.text.InputFilter
import android.text.Spanned

class MaxCharactersPerLineFilter(
private val maxLines: Int,
private val maxCharsPerLine: Int,
) : InputFilter {
	override fun filter(
		source: CharSequence?,
		start: Int,
		end: Int,
		dest: Spanned?,
		dstart: Int,
		dend: Int
	): CharSequence? {
		source ?: return null

		val currentText = dest?.toString().orEmpty()
		val newText = StringBuilder(currentText)
			.replace(dstart, dend, source.subSequence(start, end).toString())
			.toString()

		// Handle newlines and maxLines check
		val lines = newText.split('\n')
		if (lines.size > maxLines) {
			return "" //return empty string if more than maxLines lines
		}

		// Get current line index
		val textBeforeCursor = currentText.substring(0, dstart)
		val currentLineIndex = textBeforeCursor.count { it == '\n' }

		// Check total length of current line after insertion
		val currentLine = currentText.split('\n').getOrNull(currentLineIndex).orEmpty()
		val currentLineLength = currentLine.length
		val sourceTextLength = end - start
		val replacedTextLength = dend - dstart
		val resultingLength = currentLineLength + sourceTextLength - replacedTextLength

		return if (resultingLength > maxCharsPerLine) {
			val remainingChars = maxCharsPerLine - (currentLineLength - replacedTextLength)
			if (remainingChars == 0) { // line is full, move the input to the next line
				if(source[end - 1] != '\n') "\n" + source[end - 1]
				else "\n"
			}
			else if (remainingChars >= 0){
				if(source.toString().contains('\n')) {
					val lines = source.split('\n')
					lines[0] + "\n" + lines[1]
				}
				else source.subSequence(start, start + remainingChars)
			} else "" // If remainingChars is negative, block the input
		} else {
			null // Allow the input
		}
	}
}
