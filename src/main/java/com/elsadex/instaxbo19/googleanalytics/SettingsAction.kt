/*
 * Settings events that share the SETTINGS category, with one action string per setting or viewed
 * page; the strings are used exactly as written, mixed casing included.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class SettingsAction(val gaCategory: String, val gaAction: String) {
    BTC_CONNECTION(settingsActionCategory, "bt_Connection_bt"),
    VIEW_PRIVACY_POLICY(settingsActionCategory, "private_policy"),
    VIEW_FAQ(settingsActionCategory, "faq"),
    VIEW_OSS(settingsActionCategory, "oss"),
    VIEW_INSTRUCTION_MANUAL(settingsActionCategory, "instruction_manual"),
    SET_ANALYTICS_COLLECTION_OPTION(settingsActionCategory, "Data_getting_availability"),
    THREE_D_LUT(settingsActionCategory, "settings_three_d_lut")
}
