package com.elsadex.instaxbo19.analytics.posthog

import android.content.Context

import java.io.File
import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

/**
 * All entries live as keys of one JSON object in a single app-private file. Every change rereads
 * and rewrites the whole file.
 */
class PostHogJsonFileManager {
    private val fileName = "post_hog_analytics.json"

    companion object {
        val TAG: String = PostHogJsonFileManager::class.java.simpleName

        private val sharedDelegate = lazy { PostHogJsonFileManager() }
        val shared: PostHogJsonFileManager by sharedDelegate
    }

    // Private helper method to write JSON data to the file
    private fun writeJsonData(context: Context, jsonObject: JSONObject) {
        try {
            val file = File(context.filesDir, fileName)
            // writeText replaces the entire file contents and creates the file if it is missing.
            file.writeText(jsonObject.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Add data to the JSON object
    fun addData(context: Context, key: String, value: Map<String, Any>) {
        try {
            // An unreadable or malformed file comes back empty. The write below then replaces it
            // with only the new key, dropping the old entries.
            val jsonObject = getJsonData(context)
            try {
                // This replaces any existing entry under the same key. If it fails, the method
                // returns before writing, so the file is untouched.
                jsonObject.put(key, JSONObject(value))
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }
            writeJsonData(context, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Delete data from the JSON object
    fun deleteData(context: Context, key: String) {
        try {
            val jsonObject = getJsonData(context)
            // Removing an absent key is a no-op, but the file is still rewritten, and is created
            // as "{}" if it did not exist.
            jsonObject.remove(key)
            writeJsonData(context, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Retrieve the entire JSON object from the file
    fun getJsonData(context: Context): JSONObject {
        try {
            val file = File(context.filesDir, fileName)
            if (!file.exists()) {
                return JSONObject() // Return an empty JSON object if the file doesn't exist
            }
            val fileContent = file.readText()
            return JSONObject(fileContent)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // IO or parse failures never propagate; callers always get an object.
        return JSONObject() // Return an empty JSON object if there's an exception
    }

    // Method to clear the data in the JSON file
    fun clearData(context: Context) {
        try {
            val file = File(context.filesDir, fileName)
            if (file.exists()) {
                // The result of delete is not checked, so a failed delete leaves the old data to
                // be read again.
                file.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
