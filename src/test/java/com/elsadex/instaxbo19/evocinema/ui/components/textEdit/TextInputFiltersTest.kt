/*
 * Checks the text editor's input filters on a plain EditText, with each test stacking its filters
 * in the same order as the input dialog. Android runs a field's filters in array order on every
 * edit, so each filter sees what the one before it produced. The tests cover wrapping at a line's
 * width, limiting the number of lines, capitalising letters and dropping emoji.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Text editor input: the filters the input dialog sets on its field, in its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputFiltersTest {

    /**
     * Builds the field with exactly these filters, replacing any defaults, and uses the test
     * application as its context.
     */
    private fun field(vararg filters: InputFilter) =
        EditText(RuntimeEnvironment.getApplication()).apply { this.filters = arrayOf(*filters) }

    @Test
    fun inverseTextWrapsAtTwentyCharactersAndKeepsTwoLines() {
        val text = field(MaxCharactersPerLineFilter(2, 20), InputFilter.AllCaps(), MaxLinesInputFilter(2))
        text.text.append("abcdefghijklmnopqrst")
        // The 21st character does not fit on the first line, so the wrap filter moves it to a new
        // line, and AllCaps then turns it into "U".
        text.text.append("u")
        assertEquals("ABCDEFGHIJKLMNOPQRST\nU", text.text.toString())
        // A third line would pass the limit of 2, so MaxLinesInputFilter refuses the newline and
        // the text stays the same.
        text.text.append("\n")
        assertEquals("ABCDEFGHIJKLMNOPQRST\nU", text.text.toString())
    }

    @Test
    fun aCharacterTypedIntoAFullLineBeforeItsEndStartsTheNextLine() {
        val text = field(MaxCharactersPerLineFilter(2, 20))
        text.text.append("abcdefghijklmnopqrst")
        // Inserting at index 5 of a full 20-character line breaks the line there: "abcde" stays on
        // line one, and "x" starts line two ahead of the rest.
        text.text.insert(5, "x")
        assertEquals("abcde\nxfghijklmnopqrst", text.text.toString())
    }

    @Test
    fun emojiIsDroppedAndLinesBeyondTheLimitAreRefused() {
        val text = field(MaxLinesInputFilter(1), EmojiExcludeFilter())
        text.text.append("hi")
        // EmojiExcludeFilter removes this surrogate pair, so nothing is appended.
        text.text.append("\uD83D\uDE00")
        // With a limit of one line, the whole append is refused, so "there" is also dropped along
        // with its newline.
        text.text.append("\nthere")
        assertEquals("hi", text.text.toString())
    }
}
