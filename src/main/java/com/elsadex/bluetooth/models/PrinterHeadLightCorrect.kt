/*
 * Corrects the stored RGB intensities for the months elapsed since the last print. The constructor
 * copies the three intensities and sets tc to the month difference. funcCalc then checks h and
 * works out, for each color, the month at which its value would reach 63. It caps tc at the
 * smallest of these and writes brim, clamped to 0 to 63. brim stays all zeros until funcCalc runs.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.PrinterHeadLightCorrectInfoResponse
import com.elsadex.bluetooth.util.logger.BTLog
import java.util.Calendar

class PrinterHeadLightCorrect(
    val info: PrinterHeadLightCorrectInfoResponse
) {

    private val Bri0: ShortArray = ShortArray(COLOR_NUM)
    var brim: ShortArray = ShortArray(COLOR_NUM)
        private set
    private var tc = 0

    private val t1: IntArray = PARAM_T1
    private val h: DoubleArray = PARAM_H
    private val alpha1: DoubleArray = PARAM_ALPHA1
    private val alpha2: DoubleArray = PARAM_ALPHA2

    init {
        Bri0[0] = info.rIntensity
        Bri0[1] = info.gIntensity
        Bri0[2] = info.bIntensity

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added. For example, year 10 month 3 gives 123, and
        // year 11 month 5 gives 137, so tc is 14.
        val currentDate = calendar.get(Calendar.YEAR) * 12 + (calendar.get(Calendar.MONTH) + 1)
        val lastPrintedDate = info.year * 12 + info.month
        tc = currentDate - lastPrintedDate
    }

    private fun BriCalcOmitted() {
        for (index in 0 until COLOR_NUM) {
            // Applies only the h scale; for example, a red Bri0 of 40 gives 1.046 × 40 = 41.84,
            // which truncates to 41.
            brim[index] = ((h[index] + 1.0) * Bri0[index]).toInt().toShort()
            check_rangeBri(index)
        }
    }

    /**
     * Growth is piecewise linear: the rate is alpha1 per month up to t1, then alpha2 per month
     * after it. For example, red with Bri0 40 and tc 30 gives 40 × (1 + 0.28 + 0.0086) = 51.544,
     * then × 1.046 = 53.9, which truncates to 53.
     */
    private fun calc_Brim(tc: Int, c: Int) {

        var Bcr: Double
        var temp = Bri0[c].toInt()

        if (temp == 0) {
            brim[c] = 0
            return
        }

        temp = t1[c]
        // This value is already correct for tc equal to t1, which is why neither branch runs in
        // that case.
        Bcr = (Bri0[c] * (1 + temp * alpha1[c]))
        if (tc < temp) {
            Bcr = Bri0[c] * (1 + tc * alpha1[c])
        } else if (tc != temp) {
            Bcr = Bri0[c] * (1 + temp * alpha1[c] + (tc - temp) * alpha2[c])
        }

        brim[c] = ((Bcr * (1 + h[c]))).toInt().toShort()
        check_rangeBri(c)
    }

    /**
     * Returns the smaller of the field tc and te_min, floored at 0.
     */
    private fun calc_tc(te_min: Int): Int {
        var tc = te_min
        if (this.tc < te_min) {
            tc = this.tc
        }

        if (tc <= 0) {
            tc = 0
        }
        return tc
    }

    /**
     * Solves the growth formula for the month at which the corrected value reaches 63. For red
     * with Bri0 40, the first segment gives 50, which is past 28, so the second segment gives 28 +
     * 0.2257 / 0.0043 = 80.5, which truncates to 80.
     */
    private fun calc_te(col: Int): Int {
        var te1: Int
        var te2: Double
        var te_result: Double

        // A zero intensity or a zero rate never reaches 63, so the limit is Int.MAX_VALUE.
        if ((Bri0[col].toInt() == 0) || (alpha1[col] == 0.0)) {
            return Int.MAX_VALUE
        }

        if (Math.abs(alpha1[col]) > 0.0000000001) {
            te1 = (1 / alpha1[col] * (63 / (Bri0[col] * (1 + h[col])) - 1)).toInt()
        } else {
            te1 = Int.MAX_VALUE
        }

        if (te1 > t1[col]) {
            val temp = alpha2[col]
            if (temp == 0.0) return Int.MAX_VALUE

            te2 = 63 / (Bri0[col] * (1 + h[col])) - 1 - (alpha1[col] * t1[col])
            te2 *= (1 / temp)

            te_result = te2 + t1[col]
            te1 = te_result.toInt()
        }
        return te1
    }

    /**
     * Returns -1 if any h lies outside ±0.2, and 0 otherwise; the built-in PARAM_H values all fall
     * inside that range.
     */
    private fun check_parameter(): Long {
        for (index in 0 until COLOR_NUM) {
            if (h[index] < PARAMETER_H_MIN || h[index] > PARAMETER_H_MAX) {
                return -1
            }
        }
        return 0
    }

    private fun check_rangeBri(c: Int) {
        // Keeps brim in the 0 to 63 range; larger or negative results are clipped here.
        if (brim[c] < 0) {
            brim[c] = 0
        }
        if (brim[c] > 63) {
            brim[c] = 63
        }
    }

    /**
     * Returns 0 on success or -1 from check_parameter. A tc of zero or less, such as the same
     * month or a clock set earlier, applies only the h scale.
     */
    fun funcCalc(): Long {
        var res = 0L
        var te_min: Int
        val te = IntArray(COLOR_NUM)

        BTLog.i(
            "PrinterHeadInfo: before correction: r=" + Bri0[0].toHex() +
                " g=" + Bri0[1].toHex() + " b=" + Bri0[2].toHex() +
                " tc = " + tc + ")"
        )

        res = check_parameter()
        if (res != 0L) {
            return res
        }

        if (tc <= 0) {
            BriCalcOmitted()
            return res
        }

        for (index in 0 until COLOR_NUM) {
            te[index] = calc_te(index)
        }

        // te always holds COLOR_NUM entries, so the 0 fallback applies only if COLOR_NUM is 0.
        te_min = te.minOrNull() ?: 0

        var _tc = calc_tc(te_min)

        if (_tc <= 0) {
            BriCalcOmitted()
            return res
        }

        for (index in 0 until COLOR_NUM) {
            calc_Brim(_tc, index)
        }

        BTLog.i(
            "PrinterHeadInfo: after correction: r=" + brim[0].toHex() +
                " g=" + brim[1].toHex() + " b=" + brim[2].toHex() +
                " _tc = $_tc"
        )

        return res
    }

    companion object {
        private var COLOR_NUM = 3
        private var PARAMETER_H_MIN = -0.2
        private var PARAMETER_H_MAX =  0.2

        private val PARAM_T1 = intArrayOf(28, 28, 28)
        private val PARAM_H = doubleArrayOf(0.046, -0.0326, 0.0077)
        private val PARAM_ALPHA1 = doubleArrayOf(0.01, 0.0113, 0.0123)
        private val PARAM_ALPHA2 = doubleArrayOf(0.0043, 0.0051, 0.0054)
    }
}

/**
 * Formats the value as uppercase hex with at least two digits, followed by a comma, for the log
 * lines above.
 */
fun Short.toHex(): String {
    return String.format("%02X,", this)
}
