/*
 * Hands the stored request to leaveSyveRel on the service's manager. The !! throws
 * NullPointerException if the manager is null.
 */
package syverel

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest

class LeaveAudienceAction(private val service: SyveRelService, private val request: LeaveCustomAudienceRequest) {

    suspend fun leave() {

        val manager = service.manager

        manager!!.leaveSyveRel(request)
    }
}
