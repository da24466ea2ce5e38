package com.elsadex.instaxbo19.ui.notification

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
