/*
 * Wraps a lambda taking three nullable Strings as a function object whose invoke forwards every
 * argument unchanged.
 */
package com.elsadex.instaxbo19.evocinema.utility

class StringTripleCallback(val callback: (String?, String?, String?) -> Unit) : (String?, String?, String?) -> Unit {
    override fun invoke(first: String?, second: String?, third: String?) {
        callback(first, second, third)
    }
}
