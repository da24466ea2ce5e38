/*
 * Clears sharing temp data by asking FolderUtils to delete the "VideoImageShare", "FramedVideos"
 * and "MergedVideos" folders in turn.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context

object ShareMediaUtil {


    fun deleteShareMediaTempFolders(context: Context){
        FolderUtils.deleteTempFolder(context, "VideoImageShare")
        FolderUtils.deleteTempFolder(context, "FramedVideos")
        FolderUtils.deleteTempFolder(context, "MergedVideos")
    }
}
