/*
 * Runs a file-to-file image resize on the caller's thread and reports to a single registered
 * listener. startImageProcessing signals onStart, then hands the paths to the shared native
 * wrapper. A status of 0 leads to onComplete; any other status, or a thrown exception, leads to
 * onError with the code or message. If setListeners has not been called, the resize still runs but
 * no notification is sent.
 */
package com.elsadex.newimageprocessinglib

import com.elsadex.newimageprocessinglib.data.ProcessResult

class ImageProcessingMaster() {

    private var mListener: ImageProcessingListener? = null

    /**
     * Resizes the image at [input] into [output] and reports the result to the listener.
     *
     * @param maxWidth - Max dimension in pixels
     */
    private fun startImageResizingWithFilePath(input: String, output: String, maxWidth: Int) {
        try {
            val resizingResult: ProcessResult = InstaxImageUtilWrapper.shared.resizeImageFilePath(input, output, maxWidth)
            if (resizingResult.status == 0){
                mListener?.onComplete()
            }else{
                mListener?.onError("Error: " + resizingResult.status)
            }
        } catch (e: Exception) {
            mListener?.onError("Error: " + e.localizedMessage)
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListeners(listener: ImageProcessingListener) {
        mListener = listener
    }

    fun startImageProcessing(input: String, output: String, maxWidth: Int){
        mListener?.onStart()
        this.startImageResizingWithFilePath(input, output, maxWidth)
    }
}
