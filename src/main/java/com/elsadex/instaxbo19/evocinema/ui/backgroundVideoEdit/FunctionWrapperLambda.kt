/*
 * Forwards each invocation to the wrapped no-argument function, adding no behavior of its own.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

/**
 * Lambda for function wrapper
 */
class FunctionWrapperLambda(
    private val function: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        function.invoke()
    }
}
