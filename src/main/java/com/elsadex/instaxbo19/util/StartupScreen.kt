/*
 * Orders the startup screens and answers which of them the user has already passed. The stored
 * current screen comes from InstaxPreferences. The checks compare it against other screens using
 * enum ordinal order, often combined with separate preference flags. The declaration order is
 * therefore the startup sequence: reordering constants changes every "current > X" check.
 */
package com.elsadex.instaxbo19.util

enum class StartupScreen(val value: String) {
    TERMS_OF_USE("termsOfUse"),
    REGION("region"),
    CN_PASSWORD_SETTING("cnPasswordSetting"),
    LOG_CONSENT("logConsent"),
    PRIVACY_POLICY("privacyPolicy"),
    APP_MODE_SELECT("app_mode_selection"),
    BT_GUIDANCE("bluetooth guidance"),
    WALKTHROUGH("walkthrough"),
    TOP("top");

    companion object {
        fun parse(value: String): StartupScreen {
            // An unknown or empty stored string restarts the flow at TERMS_OF_USE.
            return values().firstOrNull { it.value == value } ?: TERMS_OF_USE
        }

        val current: StartupScreen
            get() = InstaxPreferences.shared.currentStartupScreen

        fun isTermsOfUseAccepted(): Boolean {
            // Acceptance also requires termsAndConditionVersion to equal 2, whatever screen or
            // flag is stored.
            return (InstaxPreferences.shared.isUpdatedTermsOfUseAccepted
                    || current > TERMS_OF_USE) && (InstaxPreferences.shared.termsAndConditionVersion == 2)
        }

        fun isPrivacyPolicyShown(): Boolean {
            // Both conditions must hold: the stored version is 2, and either the screen has passed
            // PRIVACY_POLICY or the log-collection flag is set.
            return InstaxPreferences.shared.previousPrivacyPolicyVersion == 2
                    && (current > PRIVACY_POLICY || InstaxPreferences.shared.isLogCollectionPrivacyPolicyShown)

        }

        fun isRegionSelectionShown(): Boolean {
            return InstaxPreferences.shared.isRegionSettingsShown || current > REGION
        }

        fun isCNPasswordSettingShown(): Boolean {
            return current > CN_PASSWORD_SETTING
        }

        fun isTopScreenShown(): Boolean {
            // This is true on any run after the first, even if the stored screen is not TOP.
            return !(InstaxPreferences.shared.isFirstRun) || current == TOP
        }

        fun isLogConsentShown(): Boolean {
            return InstaxPreferences.shared.isLogCollectionDescriptionShown
                    || current > LOG_CONSENT
        }

        fun shouldSuppressInAppMessages(): Boolean {
            // This is true only during a first run that has not yet reached TOP.
            return InstaxPreferences.shared.currentStartupScreen != TOP
                    && InstaxPreferences.shared.isFirstRun
        }
    }
}
