/*
 * Downloads a restore file by name through the repository's networkServiceNoAuth, decrypts the
 * body with AESEncryption and parses the UTF-8 text with the repository's Gson. It then emits one
 * RestoreDataListResponse built from the parsed gallery list. Before that, gallery items are
 * edited in place so that no item with a non-DEFAULT print type keeps the fade-out template.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import app.media.StringUtil
import android.util.Log

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse
import com.elsadex.instaxbo19.evocinema.utility.AESEncryption
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.ECPrintType

import kotlin.text.Charsets

import kotlinx.coroutines.flow.FlowCollector

class RestoreDownloadFlow(
    private val repository: RestoreRepository,
    private val fileName: String
) {
    suspend operator fun invoke(collector: FlowCollector<RestoreDataListResponse>){
        // Any exception, such as from download, decryption or JSON parsing, is caught below,
        // logged and rethrown to the caller.
        try {
            val downloadResponse =
                repository.networkServiceNoAuth.downloadMediaFile(fileName)
            // An unsuccessful response or an empty body emits nothing, and the function returns
            // normally.
            if (downloadResponse.isSuccessful) {
                downloadResponse.body()?.let {
                    val dataStream = AESEncryption().decryptByteArray(it.bytes())
                    val res =
                        dataStream?.toString(Charsets.UTF_8)
                    Log.d(repository.TAG, "downloadJsonFile: length ${res?.length}")
                    //now read this data & parse it to RestoreDataListResponse
                    val restoreModel = repository.gson.fromJson(
                        res,
                        RestoreDataListResponse::class.java
                    )
                    val galleryList = restoreModel.galleryList
                    galleryList.forEach { galleryItem ->
                        val videoList = galleryItem.videoInfo
                        // Example: an item with a non-DEFAULT print type and the fade-out template
                        // becomes OPEN_TEMPLATE_NONE, and each of its videos gets isFadeOutApplied
                        // set to false. An item with the DEFAULT print type keeps its template.
                        if (galleryItem.printType != ECPrintType.DEFAULT.value && galleryItem.openEditTemplate != null &&
                            galleryItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value
                        ) {
                            galleryItem.openEditTemplate =
                                ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value
                            videoList?.forEach { videoItem ->
                                videoItem.isFadeOutApplied = false
                            }
                        }
                        galleryItem.videoInfo = videoList
                    }

                    // The list passed here is the parsed one, so it holds the edited items.
                    val restoreResponse = RestoreDataListResponse(galleryList)
                    collector.emit(restoreResponse)
                }
            }
        } catch (exp: Exception) {
            StringUtil.logDebugMessage("downloadJsonFile: exp: ", exp.localizedMessage, repository.TAG)
            throw exp
        }
    }
}
