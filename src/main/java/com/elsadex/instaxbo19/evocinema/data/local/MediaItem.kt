/*
 * Sealed kinds of media entries, so a `when` over them can be exhaustive: empty with status,
 * progress, image, or video.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class MediaItem{
    data class EmptyItem(val status:Int):MediaItem()
    data class ProgressItem(val progress:Int):MediaItem()
    data class ImageItem(val uid:String,val imageUrl:String):MediaItem()
    data class VideoItem(val uid:String, val videoUrl:String, val thumbnailUrl:String, val fileName:String, val videoSignature:String): MediaItem()
}
