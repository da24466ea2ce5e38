/*
 * Builds a video-plus-thumbnail upload pair from the first picked URI and a thumbnail URI string,
 * then asks the fragment's view model to fetch media URLs when a connection is present. Camera id
 * and firmware version come from the gallery item itself. If the file path, thumbnail file, camera
 * id or firmware version is null, the call does nothing.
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

class PrepareUploadFromList(
    private val uris : List<Uri>,
    private val context: Context,
    private val uriString: String?,
    private val fragment: ECGalleryFragment,
    private val item: ECGalleryItem,
    private val label: String
) {
    operator fun invoke() {

        // Get the file path from the URI
        val filePath = FileSaveUtil.getFilePathFromUri(context, uris[0])

        // Convert file path to File object
        val videoFile = filePath?.let { File(it) }

        // The thumbnail comes from uriString, not from the picked list.
        val uri = Uri.parse(uriString)
        val videoThumbFile = FileSaveUtil.uriToFileUri(context, uri)

        Log.d(fragment.TAG, "uploadVideo: file path: $filePath")

        val list = mutableListOf<MediaUpload>()


        videoFile?.let {
            if(videoThumbFile != null){

                // The list always holds exactly these two entries, video first and then its
                // thumbnail image.
                list.add(MediaUpload(mediaType = MediaType.MEDIA_VIDEO, file = videoFile))
                list.add(MediaUpload(mediaType = MediaType.MEDIA_IMAGE, file = videoThumbFile))

                item.cameraId?.let { cameraId ->
                    item.firmwareVersion?.let { firmwareVersion ->

                        //chechk for internet connection
                        if(fragment.viewModel.checkInternetConnection()){
                            fragment.viewModel.startMediaUrlFetch(list, label, cameraId, firmwareVersion, item)
                        }else{
                            // When offline no fetch starts; the fragment hides its progress and
                            // shows the no-internet state.
                            fragment.hideProgressAndShowNoInternet()
                        }

                    }
                }

            }
        }
    }
}
