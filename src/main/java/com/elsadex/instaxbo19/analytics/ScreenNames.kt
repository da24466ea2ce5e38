/*
 * Maps each screen constant to a PascalCase string that is mostly the constant's words rejoined.
 * Callers read the text through screenName, so renaming a constant leaves its string unchanged,
 * while editing a string changes the value they read.
 */
package com.elsadex.instaxbo19.analytics

enum class ScreenNames(val screenName: String) {
    SPLASH_ACTIVITY("SplashActivity"),
    TERMS_AND_CONDITION_ACTIVITY("TermsAndConditionActivity"),
    REGION_SELECTION_ACTIVITY("RegionSelectionActivity"),
    LOG_COLLECTION_DESCRIPTION_ACTIVITY("LogCollectionDescriptionActivity"),
    LOG_COLLECTION_PRIVACY_POLICY_ACTIVITY("LogCollectionPrivacyPolicyActivity"),
    CONNECTION_GUIDANCE_ACTIVITY("ConnectionGuidanceActivity"),
    DEVICE_SETTINGS_ACTIVITY("DeviceSettingsActivity"),
    MAIN_ACTIVITY("MainActivity"),
    GUIDANCE_DIALOG("GuidanceDialog"),
    SMART_PRINT_FRAGMENT("SmartPrintFragment"),
    REMOTE_MODE_FRAGMENT("RemoteModeFragment"),
    PRINT_GALLERY_FRAGMENT("PrintGalleryFragment"),
    SETTINGS_FRAGMENT("SettingsFragment"),
    IMAGE_PICKER_ACTIVITY("ImagePickerActivity"),
    IMAGE_LIST_FRAGMENT("ImageListFragment"),
    MOMENT_LIST_FRAGMENT("MomentListFragment"),
    EDIT_SCREEN_ACTIVITY("EditScreenActivity"),
    PRINT_MODE_OPTIONS_DIALOG("PrintModeOptionsDialog"),
    /**
     * The string keeps the "Licence" spelling of the constant.
     */
    DIALOG_LICENCE("DialogLicence"),
    DIALOG_TERMS_OF_USE("DialogTermsOfUse"),
    DIALOG_REGION_SETTING("DialogRegionSetting"),
    DIALOG_PRIVACY_POLICY("DialogPrivacyPolicy"),
    /**
     * Unlike most entries, this string has no Activity, Fragment or Dialog suffix.
     */
    FIRMWARE_UPGRADE("FirmwareUpgrade"),
    SAVE_TO_GALLERY_EDIT_SCREEN_ACTIVITY("SaveToGalleryEditScreenActivity"),
    NOTIFICATION_VIEW_ACTIVITY("NotificationViewActivity"),
    /**
     * Word order differs from the constant: the string puts "Dialog" last.
     */
    DIALOG_PRINT_GALLERY("PrintGalleryDialog"),
    /**
     * The string capitalises "Through" even though the constant writes WALKTHROUGH as one word.
     */
    DIALOG_LAYOUT_WALKTHROUGH("DialogLayoutWalkThrough"),
    DIALOG_PRINT("DialogPrint"),
}
