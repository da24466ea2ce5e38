/*
 * Suspends until the holder's manager returns the advertising ID.
 */
package app.adid

import androidx.privacysandbox.ads.adservices.adid.AdId

internal suspend fun AdIdHolder.fetchAdId(): AdId {
    return manager.getAdId()
}
