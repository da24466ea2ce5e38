/*
 * Holds compile-time string constants whose names mark them as keys for usage counters: record and
 * print counts, remote counts, version-up counts, favorite resets and exits, three favorite slots,
 * and print counts per feature and per filter. Because they are const vals in an object, their
 * values are inlined into calling code, so changing a literal only takes effect where callers are
 * recompiled.
 */
package com.elsadex.instaxbo19.database.util

object DBConstants {
    const val keyRecordTimes = "recordTimes"
    const val keyPrintTimes = "printTimes"
    const val keyRemoteRecordTimes = "remotoRecordTimes"
    const val keyRemotePrintTimes = "remotoPrintTimes"
    const val keyCardVersionUPTimes = "cardVersionUPTimes"
    const val keyAppVersionUPTimes = "appVersionUPTimes"
    const val keyFavoriteResetTimes = "favoriteResetTimes"
    const val keyFcExitTimes = "fcExitTimes"
    const val keyFavorite1RecordTimes = "favorite1RecordTimes"
    const val keyFavorite2RecordTimes = "favorite2RecordTimes"
    const val keyFavorite3RecordTimes = "favorite3RecordTimes"
    const val keyFavorite1PrintTimes = "favorite1PrintTimes"
    const val keyFavorite2PrintTimes = "favorite2PrintTimes"
    const val keyFavorite3PrintTimes = "favorite3PrintTimes"

    /**
     * Print-count keys for single features.
     */
    const val keyDatePrintTimes = "datePrintTimes"
    const val keyThreeDLutPrintTimes = "threeDLutPrintTimes"
    const val keyDoubleDensityPrintTimes = "doubleDensityPrintTimes"

    /**
     * Twenty per-filter keys in two series, A01 to A10 and B01 to B10, each named "filter" plus
     * series letter, two-digit index and "PrintTimes".
     */
    const val keyFilterA01PrintTimes = "filterA01PrintTimes"
    const val keyFilterA02PrintTimes = "filterA02PrintTimes"
    const val keyFilterA03PrintTimes = "filterA03PrintTimes"
    const val keyFilterA04PrintTimes = "filterA04PrintTimes"
    const val keyFilterA05PrintTimes = "filterA05PrintTimes"
    const val keyFilterA06PrintTimes = "filterA06PrintTimes"
    const val keyFilterA07PrintTimes = "filterA07PrintTimes"
    const val keyFilterA08PrintTimes = "filterA08PrintTimes"
    const val keyFilterA09PrintTimes = "filterA09PrintTimes"
    const val keyFilterA10PrintTimes = "filterA10PrintTimes"
    const val keyFilterB01PrintTimes = "filterB01PrintTimes"
    const val keyFilterB02PrintTimes = "filterB02PrintTimes"
    const val keyFilterB03PrintTimes = "filterB03PrintTimes"
    const val keyFilterB04PrintTimes = "filterB04PrintTimes"
    const val keyFilterB05PrintTimes = "filterB05PrintTimes"
    const val keyFilterB06PrintTimes = "filterB06PrintTimes"
    const val keyFilterB07PrintTimes = "filterB07PrintTimes"
    const val keyFilterB08PrintTimes = "filterB08PrintTimes"
    const val keyFilterB09PrintTimes = "filterB09PrintTimes"
    const val keyFilterB10PrintTimes = "filterB10PrintTimes"
}
