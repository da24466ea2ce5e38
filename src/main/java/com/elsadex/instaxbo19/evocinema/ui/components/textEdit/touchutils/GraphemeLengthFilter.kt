/*
 * InputFilter capping text at maxLength grapheme clusters (user-perceived characters from
 * BreakIterator) instead of UTF-16 chars, so an emoji counts once. filter counts what the field
 * keeps outside the replaced range, then accepts, drops or trims the incoming text.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils

import android.text.InputFilter
import android.text.Spanned
import java.text.BreakIterator
import java.util.Locale

class GraphemeLengthFilter(
   private val maxLength: Int
) : InputFilter {

   private fun countGraphemes(text: String): Int {
      val iterator = BreakIterator.getCharacterInstance(Locale.getDefault())
      iterator.setText(text)

      var count = 0
      iterator.first()
      var end = iterator.next()
      // Each boundary after first() closes one cluster; empty text gives 0.
      while (end != BreakIterator.DONE) {
         count++
         end = iterator.next()
      }
      return count
   }

   private fun truncateToGraphemes(text: String, limit: Int): String {
      val iterator = BreakIterator.getCharacterInstance(Locale.getDefault())
      iterator.setText(text)

      var graphemeCount = 0
      val builder = StringBuilder()

      var start = iterator.first()
      var end = iterator.next()

      // Copies whole clusters only, stopping at limit.
      while (end != BreakIterator.DONE && graphemeCount < limit) {
         val grapheme = text.substring(start, end)
         builder.append(grapheme)
         graphemeCount++
         start = end
         end = iterator.next()
      }

      return builder.toString()
   }

   override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int
   ): CharSequence? {
      val destStr = dest.toString()
      val sourceStr = source.subSequence(start, end).toString()

      // Counts the text outside the replaced range; e.g. maxLength 5 and "hello" with 2 chars
      // selected leaves 3, so remaining is 2.
      val currentCount = countGraphemes(destStr.removeRange(dstart, dend).toString())
      val remaining = maxLength - currentCount

      // An empty string rejects the whole input.
      if (remaining <= 0) return ""

      // Nếu chuỗi nhập vào không vượt quá remaining → giữ nguyên
      val inputCount = countGraphemes(sourceStr)
      // Returning null keeps the source unchanged.
      if (inputCount <= remaining) return null

      // Nếu vượt quá → cắt chính xác ở ràng buộc cụm Unicode
      return truncateToGraphemes(sourceStr, remaining)
   }
}
