package com.elsadex.bluetooth.task

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.IOException

object EncoderHelpers {
    fun newIntentForClass(ctx: Context, location: String?, context: Context?, java: Class<*>?) =
        Intent(context, java)

    @Throws(IOException::class)
    internal fun parseResponse(location: String, byteArray: ByteArray, it: ByteArray): Response =
        Response(it)

    /**
     * Returns null both when view.id has no entry and when it maps to null; the caller cannot tell
     * these apart.
     */
    fun getValueForView(map: Map<Int, Any?>, view: View) = map[view.id]

    /**
     * A null status is appended as "null": concatStatus("err: ", null) gives "err: null".
     */
    fun concatStatus(text: String, other: InstaxServiceStatus?): String =
        StringBuilder(text).append(other).toString()

    /**
     * Each quotient is truncated before it is added, so halfQuotientDoubledPlus(7, 2, 1) is 3 + 3 + 1 =
     * 7, not 7 * 2 / 2 + 1 = 8. A divisor of zero throws ArithmeticException.
     */
    fun halfQuotientDoubledPlus(value: Int, divisor: Int, addend: Int) =
        value / divisor + value / divisor + addend

    /**
     * Throws ClassCastException for any non-null value and returns Unit for null.
     */
    fun ensureNullObject(value: Any?) = if (value != null) throw ClassCastException() else Unit
}
