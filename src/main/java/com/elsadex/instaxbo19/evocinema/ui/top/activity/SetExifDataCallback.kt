package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.util.print.ExifData

/**
 * Callback invoked with the extracted EXIF data from the resized image.
 * Assigns the result to [ECTopScreenActivity.exifData].
 */
class SetExifDataCallback(private val activity: ECTopScreenActivity) : (ExifData?) -> Unit {
    companion object {
        /**
         * Assigns the extracted EXIF data to [activity]'s state.
         *
         * @param activity The top screen activity instance.
         * @param data The EXIF data extracted from the resized image, or null if unavailable.
         */
        fun setExifData(activity: ECTopScreenActivity, data: ExifData?) {
            // Assigned on the calling thread, unlike the other two resize callbacks. A null value
            // overwrites any EXIF data stored earlier.
            activity.exifData = data
        }
    }

    override fun invoke(data: ExifData?) {
        setExifData(activity, data)
    }
}
