/*
 * Resolves a video URI to a local file and a thumbnail URI string to a file, pairs them as video
 * and image uploads, and starts the view model's media URL fetch when a connection is present.
 * Unlike the list variant, camera id and firmware version are read from the fragment, while the
 * gallery item is only passed through. A null at any step ends the call silently.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Context
import android.net.Uri
import android.util.Log

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.MediaType

import java.io.File

class PrepareVideoUpload(
    private val context: Context,
    private val uri: Uri,
    private val uriString: String?,
    private val fragment: ECGalleryFragment,
    private val label: String,
    private val item: ECGalleryItem
    ) {

    operator fun invoke(){
        // Get the file path from the URI
        val filePath = FileSaveUtil.getFilePathFromUri(context, uri)

        // Convert file path to File object
        val videoFile = filePath?.let { File(it) }

        // This local uri shadows the constructor's video uri; from here on it refers to the
        // thumbnail.
        val uri = Uri.parse(uriString)
        val videoThumbFile = FileSaveUtil.uriToFileUri(context, uri)

        Log.d(fragment.TAG, "uploadVideo: file path: $filePath")

        val list = mutableListOf<MediaUpload>()

        videoFile?.let {
            if(videoThumbFile != null){

                // Entries are added only when both files resolved, so the list never holds just
                // one.
                list.add(MediaUpload(mediaType = MediaType.MEDIA_VIDEO, file = videoFile))
                list.add(MediaUpload(mediaType = MediaType.MEDIA_IMAGE, file = videoThumbFile))

                // Read from the fragment at call time, so they must be set beforehand; a null on
                // either skips the upload.
                fragment.cameraId?.let { cameraId ->
                    fragment.firmwareVersion?.let { firmwareVersion ->

                        //chechk for internet connection
                        if(fragment.viewModel.checkInternetConnection()){
                            fragment.viewModel.startMediaUrlFetch(list, label, cameraId, firmwareVersion, item)
                        }else{
                            fragment.hideProgressAndShowNoInternet()
                        }

                    }
                }

            }

        }

    }
}
