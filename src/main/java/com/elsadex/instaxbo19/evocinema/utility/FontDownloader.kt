/*
 * Downloads the fonts listed in the preloaded_fonts resource one at a time through the Google Play
 * Services font provider. initDownloadableFonts starts a dedicated HandlerThread, puts the family
 * names into an ArraySet and requests the first one. Every outcome of requestDownload leads to
 * requestNextFont, which advances the shared index. After the last name it sets the preference
 * flag and quits the thread. Calls must begin with initDownloadableFonts because the handler and
 * the set are lateinit.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.collection.ArraySet
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.InstaxPreferences

class FontDownloader (val context: Context) {

    /**
     * Position in mFamilyNameSet of the name being handled. It starts at 0 and is only ever
     * incremented.
     */
    private var downloadingFontIndex = 0
    private lateinit var mFamilyNameSet: ArraySet<String>
    private lateinit var mHandler: Handler
    private fun requestDownload(familyName: String?) {
        // A null name builds no request, so no callback runs and the chain stops without setting
        // the preference flag.
        val request = familyName?.let {
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                it,
                R.array.com_google_android_gms_fonts_certs
            )
        }

        // Success and failure both advance, so one font that fails does not stop the remaining
        // fonts.
        val callback = object : FontsContractCompat.FontRequestCallback() {
            override fun onTypefaceRetrieved(typeface: Typeface) {
                requestNextFont()
            }

            override fun onTypefaceRequestFailed(reason: Int) {
                requestNextFont()
            }
        }

        if (request != null) {
            val fontsResult = FontsContractCompat.fetchFonts(context, null, request)

            // Only fonts that are not yet available are requested; the rest are skipped
            if (fontsResult.fonts.isNotEmpty()) {
                // Only the first returned entry is checked. A nonzero code starts an asynchronous
                // request whose callback runs on mHandler's thread.
                if (fontsResult.fonts[0].resultCode != 0) {
                    FontsContractCompat.requestFont(context, request, callback, mHandler)
                } else {
                    requestNextFont()
                }
            } else {
                requestNextFont()
            }
        }
    }

    private fun requestNextFont() {
        downloadingFontIndex++
        if (downloadingFontIndex < mFamilyNameSet.size) {
            requestDownload(mFamilyNameSet.valueAt(downloadingFontIndex))
        } else {
            // Set once every name has been visited, whether or not each download succeeded.
            InstaxPreferences.shared.isTextEditorFontsDownloaded = true
            // quitSafely lets already queued messages run, then ends the download thread.
            mHandler.looper.quitSafely()
        }
    }

     fun initDownloadableFonts() {
        val handlerThread = HandlerThread("fonts_download")
        handlerThread.start()
        mHandler = Handler(handlerThread.looper)
        mFamilyNameSet = ArraySet()
        val fontFamilyNameList = context.resources
            .getStringArray(R.array.preloaded_fonts)
            .asList()
        // The set drops duplicate names, and valueAt follows the set's own order, which need not
        // match the resource order.
        mFamilyNameSet.addAll(fontFamilyNameList)
        // With an empty font array there is no index 0, so this call throws.
        requestDownload(mFamilyNameSet.valueAt(downloadingFontIndex))
    }
}
