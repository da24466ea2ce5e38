/*
 * Writes each received long into a shared Ref.LongRef, so callees can update a captured value.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import kotlin.jvm.internal.Ref

class LongRefSetter(private val elementRef: Ref.LongRef) : (Long) -> Unit {
    override fun invoke(element: Long) {
        elementRef.element = element
    }
}
