/*
 * Packs three untyped values and an integer id into one object that implements several callback
 * interfaces at once. Each interface method casts the stored values to the types its target
 * expects and passes them, along with the callback's own argument, to a static helper. Methods
 * that switch on id choose the helper from the id, while execute, handle and onCancel ignore it.
 * Callers must build each instance with an id and values whose runtime types match the branch that
 * will actually run. Otherwise the casts throw ClassCastException when the callback fires.
 */
package raltatro

import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.core.os.CancellationSignal
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoTrimMaster
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoVolumeMaster
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.n_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.E_2
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

/**
 * Shared callback object for several listener interfaces; [id] selects
 * which target a call is forwarded to.
*/
@SuppressLint("RestrictedApi")
class CallbackDispatcher(private val lambdaParamOne : Any, private val id : Int, private val lambdaParamTwo : Any, private val lambdaParamThree : Any) : OnSuccessListener<Any>, SynchronizationGuard.CriticalSection<Any>, n_2, Continuation<Any, Any>, FFmpegSessionCompleteCallback,
    CancellationSignal.OnCancelListener, Deferred.DeferredHandler<Any>, OnCompleteListener<Any?> {

    /**
     * Fixes id 5 and stores onComplete second and activity third. Id 5 matches no named branch, so
     * onComplete falls to its else branch. That branch reads the values back in swapped order:
     * reviewManager, activity, onComplete, task.
     */
    constructor(reviewManager : ReviewManager, activity : Activity, onComplete : Function0<*>) : this(reviewManager, 5, onComplete, activity)

    /**
     * Id 10 casts the third value to an error reason and id 11 to a dismiss type. Any other id
     * goes to the else branch, which expects a Task, a RolloutsStateSubscriber and a
     * ConfigContainer result.
     */
    override fun onSuccess(result: Any?) {
        when (id) {
            10 -> {
                MetricsLoggerClient.b(lambdaParamOne as MetricsLoggerClient, lambdaParamTwo as InAppMessage, lambdaParamThree as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason, result as String?)
            }
            11 -> {
                MetricsLoggerClient.a(lambdaParamOne as MetricsLoggerClient, lambdaParamTwo as InAppMessage, lambdaParamThree as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType, result as String?)
            }
            else -> {
                RolloutsStateSubscriptionsHandler.a(lambdaParamOne as RolloutsStateSubscriptionsHandler, lambdaParamTwo as Task<*>, lambdaParamThree as RolloutsStateSubscriber, result as ConfigContainer?)
            }
        }
    }

    /**
     * Every instance forwards here to the same DefaultScheduler call whatever its id, so only the
     * types of the stored values matter.
     */
    @Throws(Exception::class)
    override fun execute(): Any? {
        return DefaultScheduler.a(lambdaParamOne as DefaultScheduler, (lambdaParamTwo as TransportContext), lambdaParamThree as EventInternal)
    }

    /**
     * The input type follows the id: ids 6 and 8 cast it to SQLiteDatabase, id 7 and the else
     * branch to Cursor. Ids 6 and 7 also expect a HashMap or ArrayList as the second value, where
     * the else branch accepts any Map.
     */
    override fun apply(input: Any): Any? {

        return when (id) {
            6 -> {
                SQLiteEventStore.x(lambdaParamOne as SQLiteEventStore, lambdaParamTwo as HashMap<*, *>, lambdaParamThree as ClientMetrics.Builder, input as SQLiteDatabase)
            }
            7 -> {
                SQLiteEventStore.v(lambdaParamOne as SQLiteEventStore, lambdaParamTwo as ArrayList<*>, lambdaParamThree as TransportContext, input as Cursor)
            }
            8 -> {
                SQLiteEventStore.o(lambdaParamOne as SQLiteEventStore, lambdaParamTwo as EventInternal, lambdaParamThree as TransportContext, input as SQLiteDatabase)
            }
            else -> {
                SQLiteEventStore.l(lambdaParamOne as SQLiteEventStore, lambdaParamTwo as Map<*, *>, lambdaParamThree as ClientMetrics.Builder, input as Cursor)
            }
        }
    }

    /**
     * Ignores id and passes the provider straight through to the E_2 helper with the stored string
     * and listener.
     */
    override fun handle(provider: Provider<Any>) {
        E_2.a(lambdaParamOne as E_2, lambdaParamTwo as String, lambdaParamThree as AnalyticsConnector.AnalyticsConnectorListener, provider)
    }

    /**
     * Id 0 routes the finished session to the trim master with two functions. Any other id treats
     * the values as a volume master, a string and a file. The session may be null and is passed on
     * unchanged.
     */
    @SuppressLint("RestrictedApi")
    override fun apply(session: FFmpegSession?) {
        when (id) {
            0 -> {
                VideoTrimMaster.onTrimSessionFinished(lambdaParamOne as VideoTrimMaster, lambdaParamTwo as Function0<*>, lambdaParamThree as Function1<*, *>, session)
            }
            else -> {
                VideoVolumeMaster.onSingleVideoVolumeResult(lambdaParamOne as VideoVolumeMaster, lambdaParamTwo as String, lambdaParamThree as File, session)
            }
        }
    }

    /**
     * Ignores id; the first and third stored values must both be Runnables and the second a
     * Transition.
     */
    override fun onCancel() {
        FragmentTransitionSupport.a(lambdaParamOne as Runnable, lambdaParamTwo as Transition, lambdaParamThree as Runnable)
    }

    /**
     * Id 2 expects an ObjectRef, a GA4LogEventUtil and a one-argument function. Every other id,
     * including the 5 set by the secondary constructor, takes the review branch.
     */
    override fun onComplete(task: Task<Any?>) {
        when (id) {
            2 -> {
                GA4LogEventUtil.onFcmTokenTaskComplete(lambdaParamOne as Ref.ObjectRef<*>, lambdaParamTwo as GA4LogEventUtil, lambdaParamThree as Function1<*,*>, task)
            }
            else -> {
                // Reads the third value as the Activity and the second as the callback, matching
                // the swapped order the secondary constructor stores them in.
                Helper.onReviewRequestCompleted(lambdaParamOne as ReviewManager, lambdaParamThree as Activity, lambdaParamTwo as Function0<*>, task)
            }
        }
    }

    /**
     * Both branches expect two stored Tasks plus the incoming one. Id 13 selects the
     * FirebaseRemoteConfig helper and every other id the realtime HTTP client helper, whose result
     * becomes the continuation's result.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any>): Any? {
        return when (id) {
            13 -> {
                FirebaseRemoteConfig.h(lambdaParamOne as FirebaseRemoteConfig, lambdaParamTwo as Task<*>, lambdaParamThree as Task<*>, task)
            }
            else -> {
                ConfigRealtimeHttpClient.b(lambdaParamOne as ConfigRealtimeHttpClient, lambdaParamTwo as Task<*>, lambdaParamThree as Task<*>, task)
            }
        }
    }
}
