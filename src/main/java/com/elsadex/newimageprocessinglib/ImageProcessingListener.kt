/*
 * Callback contract for image processing: start, successful completion, or an error message.
 */
package com.elsadex.newimageprocessinglib

interface ImageProcessingListener {
    fun onComplete()
    fun onStart()
    fun onError(error: String)
}
