/*
 * Hands the stored request to joinSyveRel on the service's manager. The !! throws
 * NullPointerException if the manager is null.
 */
package syverel

import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest

class JoinAudienceAction(private val service: SyveRelService, private val request: JoinCustomAudienceRequest) {

    suspend fun join() {

        val manager = service.manager

        manager!!.joinSyveRel(request)
    }
}
