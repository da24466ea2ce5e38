/*
 * Empty callback that returns immediately; passes where a () -> Unit is required.
 */
package com.elsadex.instaxbo19.evocinema.utility

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no operation
    }
}
