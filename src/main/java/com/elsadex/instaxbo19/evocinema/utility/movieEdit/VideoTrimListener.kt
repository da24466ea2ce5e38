/*
 * Reports a trim failure, or success once the whole list is processed.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

interface VideoTrimListener {
    fun onTrimError(error: String)
    fun onAllTrimSuccess()
}
