/*
 * Tests whether the fixed target contains the key as a substring.
 */
package com.elsadex.bluetooth.ble

class StringKeyMatcher(private val target: String) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return target.contains(key)
    }
}
