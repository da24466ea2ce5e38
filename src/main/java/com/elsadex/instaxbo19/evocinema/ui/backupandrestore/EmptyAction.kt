/*
 * A reusable no-op for any parameter that takes a () -> Unit callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
