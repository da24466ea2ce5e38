/*
 * Sets the master's no-internet flag to true.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

class PostNoInternet(val master: VideoUploadMaster) {


    suspend operator fun invoke() {



        master._noInternet.value = true



    }
}
