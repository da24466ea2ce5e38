package com.elsadex.instaxbo19.ui

/**
 * Function that invokes a lambda.
 */
class FunctionInvoker(private val function: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped lambda on every call, adding nothing else.
     */
    override fun invoke() {
            function()
    }
}
