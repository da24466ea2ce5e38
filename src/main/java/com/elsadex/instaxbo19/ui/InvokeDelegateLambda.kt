package com.elsadex.instaxbo19.ui

/**
 * Wraps [action] and invokes it.
 */
class InvokeDelegateLambda(val action: () -> Unit) : () -> Unit {
    /**
     * Calls [action] on each invoke; its exceptions reach the caller.
     */
    override fun invoke() {
        action()
    }
}
