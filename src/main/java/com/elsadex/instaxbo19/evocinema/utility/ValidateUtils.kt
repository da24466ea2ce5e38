/*
 * Checks that a string is exactly 32 hexadecimal characters, in either case.
 */
package com.elsadex.instaxbo19.evocinema.utility

object ValidateUtils {
    fun isValidHexToken(value: String): Boolean {
        val hexPattern = "^[a-fA-F0-9]{32}$"
        return hexPattern.toRegex().matches(value)
    }
}
