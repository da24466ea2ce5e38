/*
 * Reads a font attribute from a TypedArray and throws NullPointerException when it resolves to no
 * Typeface.
 */
package app.res

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.StyleableRes

object TypedArrayFontHelper {
    @JvmStatic
    @DoNotInline
    fun getFont(a: TypedArray, @StyleableRes index: Int): Typeface {
        return a.getFont(index)!!
    }
}
