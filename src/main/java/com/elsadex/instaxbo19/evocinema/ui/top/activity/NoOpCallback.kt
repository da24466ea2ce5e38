package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * no operation callback
 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing; RemoteShootStartHandler passes it as the second callback of the auto-transfer
     * check.
     */
    override fun invoke() {}
}
