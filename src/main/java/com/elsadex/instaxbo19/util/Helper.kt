/*
 * Groups stateless helpers used across the app: date formatting and arithmetic, image orientation
 * fixes and JPEG saving, device and client details for logs and the camera link, network and
 * permission checks, and the review and analytics-consent dialogs. Most functions stand alone, but
 * several read or write the shared singletons InstaxPreferences.shared and
 * InstaxBo19Service.instance, so their results depend on what those hold at call time.
 * handleAnalyticsSettings runs a chain: dialog button, network check, optional REST call, then
 * preference, region and analytics updates. addCameraLogMetaData builds its file name through
 * getLogFileName, and convertDurationToTimeFormat pads its fields through displayTime.
 */
package com.elsadex.instaxbo19.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.PrintOption
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.LogCollection
import com.elsadex.instaxbo19.api.InstaxRestService
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCStringTimeStamp
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.print.ExifData
import com.google.android.play.core.review.ReviewManagerFactory

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Modifier
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Helper {

    /**
     * Information for camera logs
     */
    fun addCameraLogMetaData(log: String, logDate: Date, profileInfo: Int = 0): String {
        // Each header line starts with its own newline, so the pieces stack under the "Log Info"
        // banner in the returned string, and the padded labels line up their colons.
        val logProfileInfo = "\nLog_Profile   : $profileInfo"
        val dateTimeInfo = "\nLog_Date      : ${formatDate(logDate, "yyyy/MM/dd HH:mm:ss")}"
        val filenameInfo = "\nLog_FileName  : ${getLogFileName(logDate)}"
        val terminalNameInfo = "\nTerminal_Name : ${Build.MANUFACTURER} ${Build.MODEL}"
        val terminalOSInfo = "\nTerminal_OS   : ${Build.VERSION.RELEASE}"
        // Only the day part of the build date is shown, while the log date above keeps hours,
        // minutes and seconds.
        val appDateInfo = "\nAPP_Date      : ${formatDate(BuildConfig.BUILD_DATE, "yyyy/MM/dd")}"

        // The caller's log text goes last, after the fixed header block and a newline, so the
        // metadata always precedes the raw log.
        return "\nLog Info\n-----------------------------------$logProfileInfo$dateTimeInfo$filenameInfo$terminalNameInfo$terminalOSInfo\nAPP_Name      : Test APP for BO19 Log function$appDateInfo\nAPP_Version   : v2.0.0(158)\n$log"
    }

    /**
     * Checks if the file at imagePath is supported by the BO camera's or not
     * @return true if image size is supported else false
     */
    fun isPrintImageSizeSupportedByCamera(
        imagePath: String,
        context: Context?
    ): Boolean {
        // A null context skips the size check and falls to the last branch, which logs and returns
        // false.
        context?.run {
            // The size limit comes from the info last received from the connected camera; while it
            // is null, the elvis branch logs and the method returns false.
            InstaxBo19Service.instance.instaxInfo?.supportJpegSize?.let {
                // File.length() gives the byte count on disk, and 0 for a path that does not
                // exist; the comparison against the camera limit is left to ImageUtil.
                val isValidImageSize = ImageUtil.isSupportedPrintImageSize(
                    File(imagePath).length(),
                    it.toInt()
                )
                if (isValidImageSize) {
                    return true
                }
                // Reached only when the size is rejected; control then falls through to the final
                // return false.
                AppEventHandler.logNonFatalEvent(
                    NonFatalErrorCodes.UNSUPPORTED_PRINT_IMAGE_SIZE.value,
                    "isPrintImageSupportedByCamera : Image size not supported for printing"
                )
            } ?: run {
                AppEventHandler.logNonFatalEvent(
                    NonFatalErrorCodes.SUPPORTED_JPEG_SIZE_NOT_AVAILABLE.value,
                    "isPrintImageSupportedByCamera : supported jpeg size is not available"
                )
            }
        } ?: run {
            // This shares its error code with the missing-size case above, so only the message
            // tells the two logs apart.
            AppEventHandler.logNonFatalEvent(
                NonFatalErrorCodes.SUPPORTED_JPEG_SIZE_NOT_AVAILABLE.value,
                "isPrintImageSupportedByCamera : App context is null"
            )
        }
        return false
    }

    /***
     * Adds the given number of days to a date
     * Parameter: date: Date in yyyy-MM-ddTHH:mm:ss.SSS String type
     * Parameter: noOfDays: No. of days to be added to the date
     * returns: String (In yyyy-MM-ddTHH:mm:ss.SSS format), empty if the date is null or can't be parsed
     ***/
    fun addDaysToDate(date: String?, noOfDays: Int): String {
        var newDate = ""
        if (date != null) {
            try {
                // The pattern has no zone marker, so parsing and formatting both use the device's
                // default time zone and the output keeps the input's shape.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val cal = Calendar.getInstance()
                cal.time = sdf.parse(date)
                // Calendar.add carries overflow into month and year, so adding 3 days to the 30th
                // of a 31-day month gives the 2nd of the next month; a negative count subtracts.
                cal.add(Calendar.DAY_OF_MONTH, noOfDays)
                newDate = sdf.format(cal.time)
                return newDate
            } catch (e: ParseException) {
                /**
                 * Do nothing on catch
                 */
            }
        }
        // Reached for a null input or after a ParseException, returning the empty string set at
        // the start.
        return newDate
    }

    /**
     * Decodes the image, reads its EXIF orientation tag, builds a matching transform and returns a
     * transformed copy of the bitmap.
     */
    fun checkExifInterface(imageFile: File?): Bitmap? {
        var rotatedBitmap: Bitmap? = null
        try {
            val originalBitmap = BitmapFactory.decodeFile(imageFile?.absolutePath)
            // Set before the EXIF read, so an IOException there still returns the decoded but
            // untransformed bitmap.
            rotatedBitmap = originalBitmap
            val exif = ExifInterface(imageFile!!.absolutePath)
            val rotation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()
            when (rotation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
                // preScale pre-concatenates, so the mirror is applied to the pixels before the -90
                // degree turn; the transverse case works the same way with a vertical flip.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(-90f)
                    matrix.preScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(-90F)
                    matrix.preScale(1f, -1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            // Passing the full width and height with the matrix lets createBitmap size the output,
            // swapping the dimensions for quarter turns; filter=true smooths resampled pixels.
            rotatedBitmap = originalBitmap?.let { bitmap ->
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return rotatedBitmap
    }

    /**
     * Locale.ENGLISH fixes the digits, while the time zone is the device default; the result is
     * eight digits in year, month, day order.
     */
    fun convertUTCToYMD(dateTimeString: Date): String =
        (SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(dateTimeString))
            ?: ""

    /**
     * Scales by the system display density, not an activity's, then truncates; 16 dp at density
     * 2.0 gives 32 px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * convertDurationToTimeFormat : This method is used to convert duration into format hh:mm:ss.ms
     */
    private fun convertDurationToTimeFormat(duration: Long): String {
        // For 3723456 ms: ms is 456, sec is 3723 % 60 = 3, min is 62 % 60 = 2, hr is 1, giving
        // "01:02:03.456". Milliseconds are not padded, so 5 ms prints as ".5", and hours wrap
        // after 24.
        val ms = duration % 1000f
        val sec = ((duration / 1000) % 60).toInt()
        val min = ((duration / (60 * 1000)) % 60).toInt()
        val hr = ((duration / (60 * 60 * 1000)) % 24).toInt()
        val durationString = "${displayTime(hr)}:${displayTime(min)}:${displayTime(sec)}.${ms.toInt()}"

        return durationString
    }

    /**
     * A fresh SimpleDateFormat per call avoids sharing one instance, since that class is not
     * thread-safe; month and day names follow the device locale.
     */
    fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * A null date gives an empty string; otherwise the date is formatted in the locale's medium
     * date style.
     */
    fun getPrintGalleryDisplayDate(date: Date?) = try {
        date?.let { server: Date ->
            val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            dateFormat.format(server)
        } ?: run {
            ""

        }
    } catch (e: ParseException) {
        ""

    }

    /**
     * Expects the input in the form Date.toString() produces, parsed with English names so it
     * works under any device locale.
     */
    fun formatNotificationDate(inputDate: String): String {
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)

        val dateFormat =
            DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                Locale.getDefault()
            )
        val defaultDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        var formattedDate = ""
        // This parse sits outside the try, so a ParseException from an unexpected input reaches
        // the caller.
        val date = sdf.parse(inputDate)
        try {
            // The localized medium style is tried first; if formatting throws, the catch formats
            // the same date as "yyyy.MM.dd" instead.
            date?.let { server: Date ->
                formattedDate = dateFormat.format(server)
            }
        } catch (e: Exception) {
            date?.let { server: Date ->
                formattedDate = defaultDateFormat.format(server)
            }
        }
        return formattedDate
    }

    val currentDate: String
        get() = Date().toUTCStringTimeStamp()

    val currentDateTime: String
        get() {
            // Yields fourteen digits from year to second in the default time zone; hours use the
            // 24-hour field.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            return sdf.format(Date())
        }

    /**
     * Builds {"logInfo": {...}} holding the app type, version, OS name and version, and device
     * name; if a put throws, the inner object is never attached and "{}" is returned.
     */
    fun getDeviceInfo(): String {
        val instaxInfoJSONObject = JSONObject()
        val logInfoJSONObject = JSONObject()

        try {
            logInfoJSONObject.put("applicationType", "android")
            logInfoJSONObject.put("applicationVersion", "158.2.0.0")
            // Reflects over Build.VERSION_CODES and takes the name of the first static int field
            // equal to the running SDK level; the field order from getFields is not guaranteed,
            // and no match gives an empty name.
            val codeName = Build.VERSION_CODES::class.java.fields
                .firstOrNull {
                    Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType &&
                        it.getInt(null) == Build.VERSION.SDK_INT
                }?.name.orEmpty()
            logInfoJSONObject.put("os", codeName)
            logInfoJSONObject.put("osVersion", Build.VERSION.RELEASE)
            logInfoJSONObject.put("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
            instaxInfoJSONObject.put("logInfo", logInfoJSONObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return instaxInfoJSONObject.toString()
    }

    /**
     * Always returns an ExifData; make and model stay null when the stream cannot be opened or the
     * tags are absent.
     */
    fun getExifData(imageUri: Uri, contentResolver: ContentResolver): ExifData? {
        var make: String? = null
        var model: String? = null
        // use closes the content stream once the tags are read, even if ExifInterface throws.
        contentResolver.openInputStream(imageUri)?.use { inputStream ->
            try {
                val imageInfo = ExifInterface(inputStream)
                make = imageInfo.getAttribute(ExifInterface.TAG_MAKE)
                model = imageInfo.getAttribute(ExifInterface.TAG_MODEL)
            } catch (e: FileNotFoundException) {
                /**
                 * Do nothing on catch
                 */
            }
        }
        return ExifData(make, model)
    }

    /**
     * Fixed version numbers that the app reports for each information category it exchanges with
     * the camera; every call builds a new object with the same values.
     */
    fun getInstaxClientInfo(): InstaxClientInfo {
        val clientInfo = InstaxClientInfo()
        clientInfo.deviceInfoVersion = 0
        clientInfo.supportImgInfoVersion = 2
        clientInfo.batteryInfoVersion = 0
        clientInfo.printerFuncInfoVersion = 0
        clientInfo.printerHistoryInfoVersion = 0
        clientInfo.cameraFuncInfoVersion = 5
        clientInfo.cameraHistoryInfoVersion = 0
        return clientInfo
    }

    fun getJsonFromCameraLogs(
        fcExitDates: JSONArray,
        printDates: JSONArray,
        shootingDates: JSONArray, isFavoriteExperienced: Boolean
    ): JSONObject {
        val userLogs = JSONObject()
        userLogs.put("fcExitDate", fcExitDates)
        userLogs.put("printDate", printDates)
        userLogs.put("shootingDate", shootingDates)
        userLogs.put("favouritesEnabled", isFavoriteExperienced)
        return userLogs
    }

    /**
     * The time part uses underscores instead of colons, so the name holds no colon characters
     * before ".txt".
     */
    fun getLogFileName(date: Date) = formatDate(date, "yyyy-MM-dd-HH_mm_ss") + ".txt"

    /**
     * Builds a view intent for the app's store page through the store's own scheme; the catch
     * branch builds the same target as a web address.
     */
    val playStoreIntent: Intent
        get() {
            return try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.elsadex.instaxBo19")
                )
            } catch (anfe: ActivityNotFoundException) {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.elsadex.instaxBo19")
                )
            }
        }

    /**
     * RICH_MODE only when the stored 3D LUT status equals THREED_LUT_ON's value; any other stored
     * value yields NONE.
     */
    val currentPrintOption: PrintOption
        get() = if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
            PrintOption.RICH_MODE
        } else {
            PrintOption.NONE
        }

    /**
     * An unchecked group reports -1, which matches neither button's id and falls to WW.
     */
    fun getCurrentRegion(radioGroup: RadioGroup?, us: RadioButton?, europe: RadioButton?) = when (radioGroup?.checkedRadioButtonId) {
        us?.id -> AppRegion.US
        europe?.id -> AppRegion.EU
        else -> AppRegion.WW
    }

    val isAndroidVersion13AndAbove: Boolean
        get() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

    val isAndroidVersion12AndAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun hasPermission(context: Context, permission: String): Boolean {
        // True only for PERMISSION_GRANTED; a denied or unknown permission returns false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Starts from "closed" and flips to false when any foreground process lists this app's
     * package.
     */
    fun isAppStateClosed(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isAppKilled = true
        for (process in activityManager.runningAppProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in process.pkgList) {
                    if (activeProcess == context.packageName) {
                        isAppKilled = false
                    }
                }
            }
        }
        return isAppKilled
    }

    val isChineseRegion: Boolean
        get() = "CN" == ProductFlavor.CN.value

    /**
     * Needs an active network whose capabilities include cellular, Wi-Fi or Ethernet; with no
     * active network the capabilities are null and the result is false.
     */
    fun Context.isNetworkAvailable(): Boolean {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    fun loadHTMLContentToWebView(file: String, webView: WebView) {
        // The string is loaded as a URL, so callers must pass a full URI with its scheme.
        webView.loadUrl(file)
    }

    /**
     * The when covers every AppRegion value with no else, so adding a region will not compile
     * until it gets a folder here.
     */
    fun regionFolder(): String = when (InstaxPreferences.shared.currentAppRegion) {
        AppRegion.US -> AppRegionString.US.value
        AppRegion.EU -> AppRegionString.EU.value
        AppRegion.CN -> AppRegionString.CN.value
        AppRegion.WW -> AppRegionString.WW.value
    }

    /**
     * Each view gets its own Paint with anti-aliasing and bitmap filtering, applied through a
     * software layer, which turns off hardware acceleration for that view.
     */
    fun removeJaggedEdges(vararg views: View) {
        views.forEach {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the given path. A null path throws inside the
     * try and is caught, so null comes back; a null bitmap leaves an empty file.
     */
    fun saveImageToTempFile(bitmap: Bitmap?, tempOutputPath: File?): File? {
        try {
            val newBitmap = File(tempOutputPath?.absolutePath!!)
            FileOutputStream(newBitmap).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The input path is returned whether or not the write succeeded, so the result does not
        // signal failure.
        return tempOutputPath
    }

    /**
     * completion runs once on both paths: after the review flow finishes, or at once when the
     * review request fails.
     */
    fun showInAppReview(context: Activity, completion: () -> Unit) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    completion()
                }
                flow.addOnSuccessListener {
                }
            } else {
                completion()
            }
        }
    }

    private fun displayTime(timeValue: Int): String {
        // Pads single digits to two places: 7 gives "07", while 12 stays "12".
        return if (timeValue < 10) "0$timeValue" else timeValue.toString()
    }

    fun showToast(context: Context, string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    private fun getStringByName(context: Context, name: String): String {
        val resources: Resources = context.resources
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        return resources.getString(resources.getIdentifier(name, "string", context.packageName))
    }

    /**
     * Shows the analytics consent dialog with the stored choice preselected; the server is
     * contacted only when the user changes it.
     */
    fun handleAnalyticsSettings(appContext: Context, appRegion: AppRegion) {
        val analyticsOptionDialog = DialogHelper.createAnalyticsOptionDialog(
            appContext,
            InstaxPreferences.shared.isAnalyticsEnabled
        )
        // Confirm button of the analytics option dialog
        analyticsOptionDialog.findViewById<Button>(2131427540).setOnClickListener {
            // With no network, an error is shown and the option dialog stays open for another try.
            if (appContext.isNetworkAvailable()) {
                val progressDialog = DialogHelper.createProgressIndicator(appContext)
                progressDialog.findViewById<View>(R.id.pb_full_screen_indicator).gone()

                val isUserEnabledAnalytics = analyticsOptionDialog.findViewById<RadioButton>(R.id.onRadio).isChecked

                // An unchanged choice skips the server call, saves the region and closes the
                // dialog.
                if (InstaxPreferences.shared.isAnalyticsEnabled != isUserEnabledAnalytics) {
                    progressDialog.show()
                    InstaxRestService.instance.updateAnalyticsStatus(
                        appContext, isUserEnabledAnalytics,
                        object : InstaxRestServiceCallback {
                            override fun onCompleted(apiErrorCode: ApiErrorCodes, serverResponse: ServerResponseModel?) {
                                // The progress indicator is dismissed on both outcomes; on an
                                // error the option dialog stays open and handleError reports the
                                // code.
                                DialogHelper.safeDismissDialog(progressDialog)
                                if (apiErrorCode == ApiErrorCodes.OK) {
                                    DialogHelper.safeDismissDialog(analyticsOptionDialog)
                                    updateAppRegion(appRegion)

                                    // Checked again because the stored flag may have changed while
                                    // the request was pending.
                                    if (InstaxPreferences.shared.isAnalyticsEnabled != isUserEnabledAnalytics) {
                                        InstaxPreferences.shared.isAnalyticsEnabled = isUserEnabledAnalytics

                                        // Enabling turns analytics on first and logs ALLOW a
                                        // second later; disabling logs NOT_ALLOW while analytics
                                        // is still on and switches it off a second later, so the
                                        // privacy choice gets logged in both directions.
                                        if (InstaxPreferences.shared.isAnalyticsEnabled) {
                                            InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, appContext)
                                            Handler(Looper.getMainLooper()).postDelayed(
                                                { InstaxAnalytics.shared.logSettingsPrivacy(LogCollection.ALLOW.value) }, 1000
                                            )
                                        } else {
                                            InstaxAnalytics.shared.logSettingsPrivacy(LogCollection.NOT_ALLOW.value)
                                            Handler(Looper.getMainLooper()).postDelayed(
                                                { InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, appContext) }, 1000
                                            )
                                        }
                                    }
                                } else {
                                    DialogHelper.handleError(appContext, apiErrorCode.value)
                                }
                            }
                        }
                    )
                } else {
                    updateAppRegion(appRegion)
                    DialogHelper.safeDismissDialog(analyticsOptionDialog)
                }
            } else {
                DialogHelper.noInternetConnectionError(appContext)
            }
        }
        analyticsOptionDialog.show()
    }

    // The review prompt is due once an action count reaches 30
    fun reviewLimitReached(actionType: String): Boolean = when (actionType) {
        "direct_print_count" -> InstaxPreferences.shared.directPrintCount >= 30
        "transferred_image_count" -> InstaxPreferences.shared.transferredImageCount >= 30
        "remote_shoot_print_count" -> InstaxPreferences.shared.remoteShootPrintCount >= 30
        else -> false
    }

    /**
     * Divides by density relative to 160 dpi; 96 px at 320 dpi gives 96 / 2 = 48 dp.
     */
    private fun pxToDp(px: Float): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return px / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Called only from handleAnalyticsSettings, after a successful update or when the choice is
     * unchanged.
     */
    private fun updateAppRegion(appRegion: AppRegion) {
        InstaxPreferences.shared.currentAppRegion = appRegion
    }

}
