package com.elsadex.instaxbo19.ui

import io.reactivex.functions.Function

/**
 * Mapper that passes the object through unchanged (identity mapping).
 */
object PollingStateMapper: Function<Any, Any> {
    /**
     * This is an identity mapping. The type stays Any, so subscribers still cast.
     */
    override fun apply(it: Any): Any {
            return it
    }
}
