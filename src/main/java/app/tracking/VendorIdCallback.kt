/*
 * Stores the App Set ID as the vendor id only when its scope is developer, and null otherwise. It
 * then marks the helper initialized and calls onComplete.
 */
package app.tracking

import com.elsadex.instaxbo19.analytics.VendorIdHelper
import com.google.android.gms.appset.AppSetIdInfo

/**
 * Callback for handling vendor ID retrieval
 */
class VendorIdCallback(private val onComplete: () -> Unit) : (AppSetIdInfo) -> Unit {
    override fun invoke(appSetIdInfo: AppSetIdInfo) {
        VendorIdHelper.vendorId = if (appSetIdInfo.scope == AppSetIdInfo.SCOPE_DEVELOPER) appSetIdInfo.getId() else null
        VendorIdHelper.isInitialized = true
        onComplete()
    }
}
