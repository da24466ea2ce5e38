/*
 * Sends analytics events stored as one JSON object, then clears the stored data through the file
 * manager. Each top-level key must name a GAEvents constant, and its value is an object whose
 * fields are copied into a Bundle as strings for the matching logging call.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import app.media.StringUtil
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import org.json.JSONObject

/**
 * Utility to send analytics events
 */
class AnalyticsEventSender(private val eventsJson: JSONObject, private val fileManager: PostHogJsonFileManager, private val context: Context) {

    fun sendEvents() {
        val keys: Iterator<*> = eventsJson.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String

            try {
                // valueOf throws for an unknown key, and so do the JSON reads below on bad data;
                // the catch logs the error and moves on to the next key.
                val event = GAEvents.valueOf(key)
                val obj = eventsJson.getJSONObject(key)
                val bundle = Bundle()
                
                val objKeys: Iterator<*> = obj.keys()

                while (objKeys.hasNext()) {
                    val objKey = objKeys.next() as String
                    bundle.putString(objKey, obj.getString(objKey))
                }

                when (event) {
                    GAEvents.APP_START -> AnalyticsHelperClass.logAppStartFromBundle(bundle, context)
                    GAEvents.APP_PERMISSION -> AnalyticsHelperClass.logAppPermissionsFromBundle(bundle, context)
                    GAEvents.APP_SETTINGS -> AnalyticsHelperClass.logAppSettingsFromBundle(bundle, context)
                    else -> { /* no-op */ }
                }
            } catch (t: Throwable) {
                StringUtil.logErrorMessage("An error occurred: ", t.message, "Error")
            }
        }

        // Runs even after failed entries, so events that threw are dropped, not kept for a retry.
        fileManager.clearData(context)
    }
}
