/*
 * Process-wide event bus built on one shared RxJava PublishSubject. post pushes any object into
 * it, and subscribe returns a stream narrowed to one type. The remaining helpers wrap the
 * construction of specific Events types before posting.
 */
package com.elsadex.instaxbo19.event

import com.elsadex.instaxbo19.util.ECUpdateType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus {
    companion object {
        /**
         * A PublishSubject has no replay, so subscribers receive only events posted after they
         * subscribe.
         */
        val publisher: PublishSubject<Any> = PublishSubject.create<Any>()

        fun post(event: Any) {
            publisher.onNext(event)
        }

        inline fun <reified T> subscribe(): Observable<T> {
            // Because T is reified, the is-check runs at runtime, so subscribe<X>() also delivers
            // subclasses of X.
            return publisher.filter { it is T }.map { it as T }
        }

        fun postECFirmwareUpdateCompleteEvent(fwProgramNumber: Int, isSuccess: Boolean) {
            post(Events.ECFwUpdateCompleteEvent(fwProgramNumber, isSuccess))
        }

        fun postCameraConnectionEvent(isConnected: Boolean) {
            post(Events.ECCameraConnectionEvent(isConnected))
        }

        fun postCameraInfoUpdateEvent() {
            post(Events.ECCameraInfoUpdateEvent())
        }

        fun postECFWUpdateCheck(updateType: ECUpdateType, version: String) {
            post(Events.FwAppUpdateCheckEvent(updateType, version))
        }

        fun postECTransferCancelledEvent() {
            // This helper always posts the event with true.
            post(Events.ECTransferCancelledEvent(true))
        }
    }
}
