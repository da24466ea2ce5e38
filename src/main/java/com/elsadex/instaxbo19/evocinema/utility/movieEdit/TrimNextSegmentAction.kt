package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.content.Context
import com.elsadex.instaxbo19.evocinema.data.local.CutVideoFadeAnim
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File

class TrimNextSegmentAction(private val outputPath : String, private val tempOutputFile: File, private val videoTrimMaster: VideoTrimMaster, private val context: Context, private val cutVideos: MutableList<CutVideoFadeAnim>, private val nextIndex: Int) : () -> Unit {

    override fun invoke() {

        val inputPath = tempOutputFile.absolutePath
        // Go on with the following segment only once the trimmed file has been moved into place
        if (FileSaveUtil.replaceVideoFile(outputPath, inputPath)) {
            // A failed replace ends the sequence here: no later segment is trimmed and no error is
            // reported.
            videoTrimMaster.trimVideoSequentially(context, cutVideos, nextIndex + 1)
        }
    }
}
