/*
 * Two print modes, direct and still, as plain constants with no values.
 */
package com.elsadex.instaxbo19.util

enum class ECPrintModes {
    DIRECT_PRINT,

    STILL_PRINT
}
