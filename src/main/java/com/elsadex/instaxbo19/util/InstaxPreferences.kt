/*
 * Keeps the app's persisted settings, counters, flags and device records in one private
 * SharedPreferences file, reached through a single lazily created shared instance. initWith must
 * be called with a Context before any member that reads or writes storage, because they all go
 * through the lateinit preferences field, which throws until it is assigned. Most properties map
 * one key from Key to a typed getter with a default and a setter that writes asynchronously, using
 * either edit().apply() or the edit extension. Some keys are built at call time from the build
 * type, the region from Helper, a camera id or a device id. Enum-like values are stored as names
 * or ints and mapped back with fallbacks, and the transfer history is stored as Gson JSON.
 */
package com.elsadex.instaxbo19.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.evocinema.data.model.LastTransferDetailInfo
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCDateTimeStamp
import com.google.gson.Gson

import java.util.Date
import java.util.UUID

/**
 * Has no state of its own beyond the preferences reference, so every read goes to the backing
 * SharedPreferences instance.
 */
class InstaxPreferences {

    companion object {
        /**
         * Name of the single backing file; changing it leaves every previously stored value behind
         * in the old file.
         */
        private const val FILE_NAME = "com.elsadex.instaxBo19.preferences"
        /**
         * Sits on the companion rather than in Key, but isUpGuidanceRequired uses it the same way
         * as the other keys.
         */
        const val IS_UP_GUIDANCE_REQUIRED = "isUpGuidanceRequired"
        /**
         * Delegates to HOLDER.INSTANCE. Both the lazy delegate and the object initializer create
         * the instance at most once, but it still needs initWith before use.
         */
        val shared: InstaxPreferences by lazy {
            HOLDER.INSTANCE
        }
    }

    /**
     * Holds the one instance that shared returns; it is created when HOLDER is first touched.
     */
    object HOLDER {
        val INSTANCE = InstaxPreferences()
    }

    /**
     * The string values are the names actually stored on disk. Renaming a constant is harmless,
     * but changing a value orphans existing data. Several values differ from their constant names,
     * for example TRANSFERRED_IMAGE_COUNT is stored as "transferImageCount".
     */
    object Key {
        const val FIRST_RUN = "firstRun"
        const val PRIVACY_POLICY_VERSION = "privacyPolicyVersion"
        const val TRANSFERRED_IMAGE_COUNT = "transferImageCount"
        const val PRINT_IMAGE_COUNT = "printImageCount"
        const val FW_LAST_UPDATED_VERSION = "fwUpdatedProgramNumber"
        const val USER_ID_FOR_GA = "userIdForGA"
        const val ANALYTICS_ENABLED = "analyticsEnabled"
        const val FIRST_DEVICE_CONNECTION = "isDeviceConnectedOnce"
        const val IS_WALK_THROUGH_COMPLETED = "isWalkThroughCompleted"
        const val UPDATED_TERMS_OF_USE_ACCEPTED = "isUpdatedTermsOfUseAccepted"
        const val IS_AUTO_TRANSFER_ENABLED = "isAutoTransferEnabled"
        /**
         * Used as a prefix rather than a whole key: each device gets its own entry, "deviceIds"
         * followed by the id.
         */
        const val DEVICE_IDS = "deviceIds"
        const val LAST_DEVICE_NAME = "lastDeviceName"
        const val LAST_DEVICE_ADDRESS = "lastDeviceAddress"
        const val LAST_CONNECTED_DEVICE_NAME = "lastConnectedDeviceName"
        const val LAST_CONNECTED_DEVICE_ADDRESS = "lastConnectedDeviceAddress"
        const val LAST_CONNECTED_DEVICE_NAME_PROFILE = "lastConnectedDeviceNameProfile"
        const val LAST_CONNECTED_DEVICE_ADDRESS_PROFILE = "lastConnectedDeviceAddressProfile"
        const val CURRENT_APP_MODE = "currentAppMode"
        const val CAMERA_TIMER = "timer_option"
        const val CAMERA_FLASH = "flash_option"
        const val CAMERA_ID = "cameraId"
        /**
         * Only a suffix; serverTokenKey puts the server type and region in front of it.
         */
        const val SERVER_TOKEN = "_serverToken"
        const val TOKEN_KEY = "tokenKey"
        const val EC_PRINT_IMAGE_COUNT = "ecPrintImageCount"
        /**
         * Middle fragment of the per-camera log date key built by getCameraLogKey.
         */
        const val CAMERA_LOG_SERVER = "_cameraLogServer_"
        /**
         * Middle fragment of the per-camera registration date key built by getRegisterCameraKey.
         */
        const val REGISTER_CAMERA = "_register_"
        const val CURRENT_APP_REGION = "currentAppRegion"
        const val IS_COLOR_PICKER_GRID_SELECTED = "isColorPickerGridSelected"
        const val SYSTEM_LANGUAGE = "current_system_language"
        const val TERMS_AND_CONDITION_VERSION = "termsAndConditionVersion"
        const val FCM_TOKEN = "fcmToken"
        const val SMART_PHONE_ID = "smartPhoneId"
        const val CURRENT_START_UP_SCREEN = "currentStartupScreen"
        const val EC_TRANSFERRED_IMAGE_COUNT = "ecTransferImageCount"
        const val LOG_COLLECTION_PRIVACY_POLICY_SHOWN = "isLogCollectionPrivacyPolicyShown"
        const val LOG_COLLECTION_DESCRIPTION_SHOWN = "isLogCollectionDescriptionShown"
        const val REGION_SETTINGS_SHOWN = "isRegionSettingsShown"
        const val TERMS_OF_USE_SHOWN = "isTermsOfUseShown"
        const val THREE_D_LUT = "current3dLutStatus"
        const val EC_CAMERA_TIMER = "ec_timer_option"
        const val EC_CAMERA_FLASH = "ec_flash_option"
        const val FIRST_RUN_PRINT = "first_run_print"
        const val FIRST_RUN_PRINT_GALLERY = "first_run_print_gallery"
        const val FIRST_RUN_CAMERA_MODE = "first_run_camera_mode"
        const val IS_TEXT_EDITOR_FONTS_SYNCED_ONCE = "isDownloadableFontsSynced"
        const val REMOTE_CONFIG_LOG_ENABLED = "remoteConfigLogEnabled"
        const val TRANSFER_HISTORY = "transfer_history"
        const val EC_REMOTE_PRINT_IMAGE_COUNT = "ecRemotePrintImageCount"
        const val REMOTE_PRINT_IMAGE_COUNT = "RemotePrintImageCount"
        const val EC_SMART_PHONE_ID = "ecSmartPhoneId"
        const val EC_KEY_PASSWORD = "ec_key_password"
        const val EC_KEY_IS_DOWNLOAD_ENABLED = "ec_key_is_download_enabled"
    }

    /**
     * Assigned only by initWith, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    fun initWith(context: Context) {
        // Calling this again with another Context just reassigns the reference; for the same file
        // name the platform hands back the same SharedPreferences object within a process.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Comes from Helper.isChineseRegion, not from the stored currentAppRegion, so it is only ever
     * CN or WW.
     */
    private val appRegion: AppRegion get() = if (Helper.isChineseRegion) AppRegion.CN else AppRegion.WW
    /**
     * Key is the region's string form, then "_cameraLogServer_", then the id. With camera id "A1",
     * the key is that string form followed by "_cameraLogServer_A1".
     */
    private fun getCameraLogKey(cameraId: String) = "${appRegion}${Key.CAMERA_LOG_SERVER}${cameraId}"
    /**
     * Same layout as getCameraLogKey but with "_register_", so registration and log dates for one
     * camera never share a key.
     */
    private fun getRegisterCameraKey(cameraId: String) = "${appRegion}${Key.REGISTER_CAMERA}${cameraId}"

    /**
     * Chosen at runtime from BuildConfig.isProduction, so production and staging builds on one
     * device keep separate tokens.
     */
    private val serverType: String
        get() = if (BuildConfig.isProduction) "production_" else "staging_"

    // Token key is kept apart per server type and region
    private val serverTokenKey: String
        get() = "${serverType}${appRegion}${Key.SERVER_TOKEN}"

    /**
     * A missing key returns WW.value, which maps to WW. Any stored int that matches none of the
     * four regions also falls back to WW.
     */
    private val currentAppRegionEnum: AppRegion
        get() {
            val region =
                when (preferences.getInt(Key.CURRENT_APP_REGION, AppRegion.WW.value)) {
                    AppRegion.EU.value -> AppRegion.EU
                    AppRegion.US.value -> AppRegion.US
                    AppRegion.WW.value -> AppRegion.WW
                    AppRegion.CN.value -> AppRegion.CN
                    else -> AppRegion.WW
                }
            return region
        }
    /**
     * The setter stores AppRegion.value as an int. This stored value is independent of appRegion,
     * which the key builders use.
     */
    var currentAppRegion: AppRegion
        get() {
            return currentAppRegionEnum
        }
        set(appRegion) {
            preferences.edit().putInt(Key.CURRENT_APP_REGION, appRegion.value).apply()
        }

    /**
     * If the build type or Helper.isChineseRegion changes, the key changes too, so a token saved
     * under one combination reads back as null under another. Setting null removes the entry,
     * because putString with null works as remove.
     */
    var serverToken: String?
        get() {
            return preferences.getString(serverTokenKey, null)
        }
        set(value) {
            preferences.edit().putString(serverTokenKey, value).apply()
        }

    var systemLanguage: String?
        get() {
            // Returns an empty string, not null, when nothing has been stored.
            return preferences.getString(Key.SYSTEM_LANGUAGE, "")
        }
        set(value) {
            preferences.edit().putString(Key.SYSTEM_LANGUAGE, value).apply()
        }

    var currentStartupScreen: StartupScreen
        get() {
            // The `!!` relies on the non-null default; what happens to an unrecognised stored
            // value depends on StartupScreen.parse.
            val screen = StartupScreen.parse(
                preferences.getString(
                    Key.CURRENT_START_UP_SCREEN,
                    StartupScreen.TERMS_OF_USE.value
                )!!
            )
            return screen
        }
        set(startupScreen) {
            preferences.edit().putString(Key.CURRENT_START_UP_SCREEN, startupScreen.value).apply()
        }

    var currentAppMode: String?
        get() {
            // Null until something sets a mode; updateCountForReview treats null like any mode
            // other than MINI_EVO.
            return preferences.getString(Key.CURRENT_APP_MODE, null)
        }
        set(value) {
            preferences.edit().putString(Key.CURRENT_APP_MODE, value).apply()
        }

    var fcmToken: String?
        get() {
            return preferences.getString(Key.FCM_TOKEN, null)
        }
        set(value) {
            preferences.edit().putString(Key.FCM_TOKEN, value).apply()
        }

    var apiToken: String
        get() {
            // The "" default means a missing key yields an empty string.
            return preferences.getString(Key.TOKEN_KEY, "").toString()
        }
        set(value) {
            preferences.edit().putString(Key.TOKEN_KEY, value).apply()
        }

    var previousPrivacyPolicyVersion: Int
        get() {
            // -1 is the "nothing stored yet" marker, below any version that could have been saved.
            return preferences.getInt(Key.PRIVACY_POLICY_VERSION, -1)
        }
        set(value) {
            preferences.edit().putInt(Key.PRIVACY_POLICY_VERSION, value).apply()
        }
    var termsAndConditionVersion: Int
        get() {
            // Uses the same -1 marker as previousPrivacyPolicyVersion.
            return preferences.getInt(Key.TERMS_AND_CONDITION_VERSION, -1)
        }
        set(value) {
            preferences.edit().putInt(Key.TERMS_AND_CONDITION_VERSION, value).apply()
        }

    /**
     * A new Gson is built on each read. A missing or empty entry gives a default-constructed
     * LastTransferDetailInfo. Stored text that is not valid JSON makes Gson throw, not fall back.
     */
    val transferHistory: LastTransferDetailInfo
        get() {
            val gson = Gson()
            val json = preferences.getString(Key.TRANSFER_HISTORY, "") ?: ""

            return if (json.isEmpty()) {
                LastTransferDetailInfo()
            } else {
                gson.fromJson(json, LastTransferDetailInfo::class.java)
            }
        }

    /**
     * The whole object is serialized and replaces any earlier history; nothing is merged.
     */
    fun saveTransferHistory(transferHistory: LastTransferDetailInfo) {
        val gson = Gson()
        val json: String = gson.toJson(transferHistory)
        preferences.edit().putString(Key.TRANSFER_HISTORY, json).apply()
    }

    /**
     * The counters start at 0. updateCountForReview bumps them with ++, which is a read through
     * the getter followed by a separate apply through the setter.
     */
    var transferredImageCount: Int
        get() {
            return preferences.getInt(Key.TRANSFERRED_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.TRANSFERRED_IMAGE_COUNT, value).apply()
        }
    var ecTransferredImageCount: Int
        get() {
            return preferences.getInt(Key.EC_TRANSFERRED_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.EC_TRANSFERRED_IMAGE_COUNT, value).apply()
        }
    var directPrintCount: Int
        get() {
            return preferences.getInt(Key.PRINT_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.PRINT_IMAGE_COUNT, value).apply()
        }
    var ecDirectPrintCount: Int
        get() {
            return preferences.getInt(Key.EC_PRINT_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.EC_PRINT_IMAGE_COUNT, value).apply()
        }

    var ecRemoteShootPrintCount: Int
        get() {
            return preferences.getInt(Key.EC_REMOTE_PRINT_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.EC_REMOTE_PRINT_IMAGE_COUNT, value).apply()
        }

    var remoteShootPrintCount: Int
        get() {
            return preferences.getInt(Key.REMOTE_PRINT_IMAGE_COUNT, 0)
        }
        set(value) {
            preferences.edit().putInt(Key.REMOTE_PRINT_IMAGE_COUNT, value).apply()
        }
    var timerOption: TimerOption
        get() {
            // Maps the stored enum name back to a value. A missing key, or a name matching none of
            // the three cases, gives OFF. Because .name is stored, renaming a TimerOption constant
            // loses the saved choice.
            return when (preferences.getString(Key.CAMERA_TIMER, TimerOption.OFF.name)) {
                TimerOption.TWO_SECONDS.name -> TimerOption.TWO_SECONDS
                TimerOption.TEN_SECONDS.name -> TimerOption.TEN_SECONDS
                TimerOption.OFF.name -> TimerOption.OFF
                else -> TimerOption.OFF
            }
        }
        set(value) {
            preferences.edit().putString(Key.CAMERA_TIMER, value.name).apply()
        }
    var flashOption: FlashOption
        get() {
            // Same scheme as timerOption, but the default and fallback are AUTO.
            return when (preferences.getString(Key.CAMERA_FLASH, FlashOption.AUTO.name)) {
                FlashOption.AUTO.name -> FlashOption.AUTO
                FlashOption.ON.name -> FlashOption.ON
                FlashOption.OFF.name -> FlashOption.OFF
                else -> FlashOption.AUTO
            }
        }
        set(value) {
            preferences.edit().putString(Key.CAMERA_FLASH, value.name).apply()
        }

    var showPrintTutorial: Boolean
        get() {
            // Defaults to true, so the tutorial counts as due until something writes false.
            return preferences.getBoolean(Key.FIRST_RUN_PRINT, true)
        }
        set(value) { preferences.edit { putBoolean(Key.FIRST_RUN_PRINT, value) } }

    var showPrintGalleryTutorial: Boolean
        get() {
            // Same default-true rule as showPrintTutorial, under its own key.
            return preferences.getBoolean(Key.FIRST_RUN_PRINT_GALLERY, true)
        }
        set(value) { preferences.edit { putBoolean(Key.FIRST_RUN_PRINT_GALLERY, value) } }

    var showLiveViewTutorial: Boolean
        get() {
            // Same default-true rule, under the camera-mode key.
            return preferences.getBoolean(Key.FIRST_RUN_CAMERA_MODE, true)
        }
        set(value) { preferences.edit { putBoolean(Key.FIRST_RUN_CAMERA_MODE, value) } }


    /**
     * Same mapping and OFF fallback as timerOption, but under a separate key, so the two settings
     * never overwrite each other.
     */
    var ecTimerOption: TimerOption
        get() {
            return when (preferences.getString(Key.EC_CAMERA_TIMER, TimerOption.OFF.name)) {
                TimerOption.TWO_SECONDS.name -> TimerOption.TWO_SECONDS
                TimerOption.TEN_SECONDS.name -> TimerOption.TEN_SECONDS
                TimerOption.OFF.name -> TimerOption.OFF
                else -> TimerOption.OFF
            }
        }
        set(value) {
            preferences.edit().putString(Key.EC_CAMERA_TIMER, value.name).apply()
        }
    /**
     * Mirrors flashOption with its own key and the same AUTO fallback.
     */
    var ecFlashOption: FlashOption
        get() {
            return when (preferences.getString(Key.EC_CAMERA_FLASH, FlashOption.AUTO.name)) {
                FlashOption.AUTO.name -> FlashOption.AUTO
                FlashOption.ON.name -> FlashOption.ON
                FlashOption.OFF.name -> FlashOption.OFF
                else -> FlashOption.AUTO
            }
        }
        set(value) {
            preferences.edit().putString(Key.EC_CAMERA_FLASH, value.name).apply()
        }

    /**
     * first is the name and second is the address. The getter returns a pair only when both are
     * present and returns null if either is missing.
     */
    var lastConnectedDevice: Pair<String, String>?
        get() {
            val name: String? = preferences.getString(Key.LAST_DEVICE_NAME, null)
            val address: String? = preferences.getString(Key.LAST_DEVICE_ADDRESS, null)
            if (name != null && address != null) {
                return Pair(name, address)
            }
            return null
        }
        set(value) {
            // Name and address go out as two separate edits, each applied on its own.
            if (value != null) {
                preferences.edit().putString(Key.LAST_DEVICE_NAME, value.first).apply()
                preferences.edit().putString(Key.LAST_DEVICE_ADDRESS, value.second).apply()
            } else {
                // Writing null removes both keys, so the getter returns null afterwards.
                preferences.edit().putString(Key.LAST_DEVICE_NAME, null).apply()
                preferences.edit().putString(Key.LAST_DEVICE_ADDRESS, null).apply()
            }
        }
    /**
     * Records a device under "deviceIds" plus its id, storing the id as the value. For example,
     * "AB:CD" becomes key "deviceIdsAB:CD". A repeat call for the same id writes nothing.
     */
    fun addConnectedDevice(deviceId: String) {
        if (!preferences.contains(Key.DEVICE_IDS + deviceId)) {
            preferences.edit().putString(Key.DEVICE_IDS + deviceId, deviceId).apply()
        }
    }
    /**
     * Only checks that the prefixed key exists; the stored value is never read.
     */
    fun checkDeviceConnected(deviceId: String): Boolean {
        return preferences.contains(Key.DEVICE_IDS + deviceId)
    }

    /**
     * Same pairing rules as lastConnectedDevice, but under the profile keys, so the two records
     * are independent.
     */
    var lastConnectedDeviceProfile: Pair<String, String>?
        get() {
            val name: String? = preferences.getString(Key.LAST_CONNECTED_DEVICE_NAME_PROFILE, null)
            val address: String? =
                preferences.getString(Key.LAST_CONNECTED_DEVICE_ADDRESS_PROFILE, null)
            if (name != null && address != null) {
                return Pair(name, address)
            }
            return null
        }
        set(value) {
            if (value != null) {
                preferences.edit().putString(Key.LAST_CONNECTED_DEVICE_NAME_PROFILE, value.first)
                    .apply()
                preferences.edit().putString(Key.LAST_CONNECTED_DEVICE_ADDRESS_PROFILE, value.second)
                    .apply()
            } else {
                preferences.edit().putString(Key.LAST_CONNECTED_DEVICE_NAME_PROFILE, null).apply()
                preferences.edit().putString(Key.LAST_CONNECTED_DEVICE_ADDRESS_PROFILE, null)
                    .apply()
            }
        }

    var shouldGetCameraLogOnEveryTime: Boolean
        get() {
            // Uses a literal key that is not in Key; the default is false.
            return preferences.getBoolean("shouldGetCameraLogOnEveryTime", false)
        }
        set(value) {
            preferences.edit { putBoolean("shouldGetCameraLogOnEveryTime", value) }
        }

    var lastConnectedCameraId: String?
        get() {
            // Returns "NA" when no id is stored. Setting null removes the key, so the next read
            // returns "NA" again.
            return preferences.getString(Key.CAMERA_ID, "NA")
        }
        set(value) {
            preferences.edit().putString(Key.CAMERA_ID, value).apply()
        }

    /**
     * Stores Helper.currentDate as a string. The getters parse it back with toUTCDateTimeStamp, so
     * the two formats must agree.
     */
    fun setLastRegisteredDateOfConnectedCamera(cameraId: String) {
        preferences.edit().putString(getRegisterCameraKey(cameraId), Helper.currentDate).apply()
    }

    /**
     * Returns null when this camera has never been registered under the current region; otherwise
     * it parses the stored text.
     */
    fun getLastRegisteredDateOfConnectedCamera(cameraId: String): Date? {
        val timeStamp = preferences.getString(getRegisterCameraKey(cameraId), null)
        var lastRegisteredDate: Date? = null
        if (timeStamp != null) {
            lastRegisteredDate = timeStamp.toUTCDateTimeStamp()
        }
        return lastRegisteredDate
    }

    /**
     * Reads the log key, not the registration key. Null means no log date has been saved for this
     * camera and region.
     */
    fun getLastRegisteredLogDateOfConnectedCamera(cameraId: String): Date? {
        val timeStamp = preferences.getString(getCameraLogKey(cameraId), null)
        var lastRegisteredDate: Date? = null
        if (timeStamp != null) {
            lastRegisteredDate = timeStamp.toUTCDateTimeStamp()
        }
        return lastRegisteredDate
    }

    /**
     * Stamps the log date with the same Helper.currentDate string used for registration.
     */
    fun setLastRegisteredLogDateOfConnectedCamera(cameraId: String) {
        preferences.edit().putString(getCameraLogKey(cameraId), Helper.currentDate).apply()
    }


    /**
     * Key is "fw_for_ga_" plus the camera id. A missing entry becomes an empty string, never null.
     */
    fun getFirmwareVersionLoggedOnAnalyticsFor(cameraId: String): String {
        return preferences.getString(
            "fw_for_ga_${cameraId}",
            null
        ) ?: ""
    }

    /**
     * Overwrites any version previously recorded for the same camera id.
     */
    fun setFirmwareVersionLoggedOnAnalyticsFor(cameraId: String, fwVersion: String) {
        preferences.edit()
            .putString("fw_for_ga_${cameraId}", fwVersion).apply()
    }


    /**
     * The serial number itself is the key, with no prefix. An unknown serial reads as false.
     */
    fun isCameraColorLoggedOnAnalyticsForSerialNumber(serialNo: String): Boolean {
        return preferences.getBoolean(serialNo, false)
    }

    fun setCameraColorLoggedOnAnalyticsForSerialNumber(serialNo: String) {
        // Only ever writes true; no member shown here resets the flag.
        preferences.edit { putBoolean(serialNo, true) }
    }

    var isColorPickerGridSelected: Boolean
        get() {
            return preferences.getBoolean(Key.IS_COLOR_PICKER_GRID_SELECTED, false)
        }
        set(value) {
            preferences.edit { putBoolean(Key.IS_COLOR_PICKER_GRID_SELECTED, value) }
        }

    var smartPhoneId: String?
        get() {
            return preferences.getString(Key.SMART_PHONE_ID, null)
        }
        set(value) {
            preferences.edit().putString(Key.SMART_PHONE_ID, value).apply()
        }
    /**
     * Defaults to true when unset.
     */
    var isDownloadEnabled: Boolean
        get() {
            return preferences.getBoolean(Key.EC_KEY_IS_DOWNLOAD_ENABLED, true)
        }
        set(value) {
            preferences.edit { putBoolean(Key.EC_KEY_IS_DOWNLOAD_ENABLED, value) }
        }

    var password: String
        get() {
            // The "" default means a missing entry reads as an empty string.
            return preferences.getString(Key.EC_KEY_PASSWORD, "").toString()
        }
        set(value) {
            preferences.edit().putString(Key.EC_KEY_PASSWORD, value).apply()
        }

    var ecSmartPhoneId: String?
        get() {
            return preferences.getString(Key.EC_SMART_PHONE_ID, null)
        }
        set(value) {
            preferences.edit().putString(Key.EC_SMART_PHONE_ID, value).apply()
        }
    /**
     * The literal keys have the same values as Key.LAST_CONNECTED_DEVICE_NAME and
     * Key.LAST_CONNECTED_DEVICE_ADDRESS, so this property reads and writes those entries.
     */
    var ecLastConnectedDevice: Pair<String, String>?
        get() {
            val name: String? = preferences.getString("lastConnectedDeviceName", null)
            val address: String? = preferences.getString("lastConnectedDeviceAddress", null)
            if (name != null && address != null) {
                return Pair(name, address)
            }
            return null
        }
        set(value) {
            if (value != null) {
                preferences.edit().putString("lastConnectedDeviceName", value.first).apply()
                preferences.edit().putString("lastConnectedDeviceAddress", value.second).apply()
            } else {
                preferences.edit().putString("lastConnectedDeviceName", null).apply()
                preferences.edit().putString("lastConnectedDeviceAddress", null).apply()
            }
        }

    var isRemoteConfigLogEnabled: Boolean
        get() {
            // Defaults to true, so logging counts as on until set false.
            return preferences.getBoolean(Key.REMOTE_CONFIG_LOG_ENABLED, true)
        }
        set(value) { preferences.edit { putBoolean(Key.REMOTE_CONFIG_LOG_ENABLED, value) } }

    var isFirstRun: Boolean
        get() {
            // Defaults to true, so a fresh install reads as a first run until false is written.
            return preferences.getBoolean(Key.FIRST_RUN, true)
        }
        set(isFirstRun) {
            preferences.edit { putBoolean(Key.FIRST_RUN, isFirstRun) }
        }
    var isTextEditorFontsDownloaded: Boolean
        get() {
            return preferences.getBoolean(Key.IS_TEXT_EDITOR_FONTS_SYNCED_ONCE, false)
        }
        set(isFontsDownloaded) {
            preferences.edit { putBoolean(Key.IS_TEXT_EDITOR_FONTS_SYNCED_ONCE, isFontsDownloaded) }
        }
    var isAnalyticsEnabled: Boolean
        get() {
            // Defaults to false, so analytics stay off until set explicitly.
            return preferences.getBoolean(Key.ANALYTICS_ENABLED, false)
        }
        set(isEnabled) {
            preferences.edit { putBoolean(Key.ANALYTICS_ENABLED, isEnabled) }
        }
    var isRegionSettingsShown: Boolean
        get() {
            return preferences.getBoolean(Key.REGION_SETTINGS_SHOWN, false)
        }
        set(isShown) {
            preferences.edit { putBoolean(Key.REGION_SETTINGS_SHOWN, isShown) }
        }
    var isTermsConditionShown: Boolean
        get() {
            return preferences.getBoolean(Key.TERMS_OF_USE_SHOWN, false)
        }
        set(isShown) {
            preferences.edit { putBoolean(Key.TERMS_OF_USE_SHOWN, isShown) }
        }
    var isDeviceConnectedOnce: Boolean
        get() {
            return preferences.getBoolean(Key.FIRST_DEVICE_CONNECTION, false)
        }
        set(value) {
            preferences.edit { putBoolean(Key.FIRST_DEVICE_CONNECTION, value) }
        }

    var isWalkThroughCompleted: Boolean
        get() {
            return preferences.getBoolean(Key.IS_WALK_THROUGH_COMPLETED, false)
        }
        set(value) {
            preferences.edit { putBoolean(Key.IS_WALK_THROUGH_COMPLETED, value) }
        }
    var isUpdatedTermsOfUseAccepted: Boolean
        get() {
            return preferences.getBoolean(Key.UPDATED_TERMS_OF_USE_ACCEPTED, false)
        }
        set(value) {
            preferences.edit { putBoolean(Key.UPDATED_TERMS_OF_USE_ACCEPTED, value) }
        }

    var isUpGuidanceRequired: Boolean
        get() {
            // Uses the companion constant, not a Key entry; defaults to true.
            return preferences.getBoolean(IS_UP_GUIDANCE_REQUIRED, true)
        }
        set(value) {
            preferences.edit { putBoolean(IS_UP_GUIDANCE_REQUIRED, value) }
        }

    var isAutoTransferEnabledInCamera: Boolean
        get() {
            // Defaults to true when nothing is stored.
            return preferences.getBoolean(Key.IS_AUTO_TRANSFER_ENABLED, true)
        }
        set(value) {
            preferences.edit { putBoolean(Key.IS_AUTO_TRANSFER_ENABLED, value) }
        }

    var isLogCollectionPrivacyPolicyShown: Boolean
        get() {
            return preferences.getBoolean(Key.LOG_COLLECTION_PRIVACY_POLICY_SHOWN, false)
        }
        set(isShown) {
            preferences.edit { putBoolean(Key.LOG_COLLECTION_PRIVACY_POLICY_SHOWN, isShown) }
        }
    var isLogCollectionDescriptionShown: Boolean
        get() {
            return preferences.getBoolean(Key.LOG_COLLECTION_DESCRIPTION_SHOWN, false)
        }
        set(isShown) {
            preferences.edit { putBoolean(Key.LOG_COLLECTION_DESCRIPTION_SHOWN, isShown) }
        }

    /**
     * On the first read with no stored id, a random UUID is generated, saved and returned. Later
     * reads return that same id until the setter replaces it.
     */
    var userIdForGA: String
        get() {
            val userId = preferences.getString(Key.USER_ID_FOR_GA, null)
            return if (userId == null) {
                val newId = UUID.randomUUID().toString()
                preferences.edit().putString(Key.USER_ID_FOR_GA, newId).apply()
                newId
            } else userId
        }
        set(value) {
            preferences.edit().putString(Key.USER_ID_FOR_GA, value).apply()
        }

    var fwUpdatedProgramNumber: Int
        get() {
            // -1 means no firmware update has been recorded.
            return preferences.getInt(Key.FW_LAST_UPDATED_VERSION, -1)
        }
        set(fwVersionNumber) {
            preferences.edit().putInt(Key.FW_LAST_UPDATED_VERSION, fwVersionNumber).apply()
        }
    var current3DLutStatus: Int
        get() {
            // When unset, falls back to ImageQualityMode.THREED_LUT_ON.value.
            return preferences.getInt(Key.THREE_D_LUT, ImageQualityMode.THREED_LUT_ON.value)
        }
        set(value) {
            preferences.edit().putInt(Key.THREE_D_LUT, value).apply()
        }

    /**
     * Picks the counter set by currentAppMode: MINI_EVO uses the plain counters, and any other
     * mode, including null, uses the ec ones. An action string that does not match the chosen
     * branch is ignored. For example, "direct_print_count" while the mode is not MINI_EVO changes
     * nothing.
     */
    fun updateCountForReview(actionType: String) {
        if (currentAppMode == AppMode.MINI_EVO.value) {
            when (actionType) {
                "transferred_image_count" -> transferredImageCount++
                "direct_print_count" -> directPrintCount++
                "remote_shoot_print_count" -> remoteShootPrintCount++
            }
        } else {
            when (actionType) {
                "ec_transferred_image_count" -> ecTransferredImageCount++
                "ec_direct_print_count" -> ecDirectPrintCount++
                "ec_remote_shoot_print_count" -> ecRemoteShootPrintCount++
            }
        }
    }


}
