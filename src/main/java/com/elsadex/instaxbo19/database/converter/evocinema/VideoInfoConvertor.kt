/*
 * Stores a list of ECVideoInfo in one text column as Gson JSON and rebuilds the list on read,
 * passing null through in both directions.
 */
package com.elsadex.instaxbo19.database.converter.evocinema

import androidx.room.TypeConverter
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VideoInfoConvertor {
    private val gson = Gson()

    @TypeConverter
    fun fromVideoInfo(videoInfo: List<ECVideoInfo>?): String? {
        if (videoInfo == null) {
            return null
        }
        return gson.toJson(videoInfo)
    }

    @TypeConverter
    fun toVideoInfo(videoInfosString: String?): List<ECVideoInfo>? {
        if (videoInfosString == null) {
            return null
        }
        // The TypeToken keeps the generic element type that erasure would drop, so Gson builds
        // ECVideoInfo objects rather than maps.
        val listType = object : TypeToken<List<ECVideoInfo>>() {}.type
        return gson.fromJson(videoInfosString, listType)
    }
}
