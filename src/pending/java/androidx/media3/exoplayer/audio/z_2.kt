/*
 * Packs up to five untyped arguments and an integer selector into a Runnable, so a call can be
 * built now and executed later by whatever thread or executor receives it. When run, the selector
 * picks one target method, each stored argument is cast to the type that method expects, and the
 * call is made with them in a fixed order. The fields are read-only and nothing is shared between
 * instances, so the only required sequence is construction followed by run. A wrong selector or a
 * mismatched argument shows up only at run time, as a cast exception thrown from inside run.
 */
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.components.CaptureClickedCallback
import com.elsadex.instaxbo19.components.LiveView
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.UrlUploadCallback
import com.elsadex.instaxbo19.ui.editscreen.EditScreenActivity
import com.elsadex.instaxbo19.ui.editscreen.EditScreenPrintImageCallback
import com.elsadex.instaxbo19.ui.settings.CameraLogGetLogCallback
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintImageCallback
import com.elsadex.instaxbo19.util.print.PrintingHelper
import com.elsadex.instaxbo19.util.print.StartPrintingImageCallback
import com.google.common.util.concurrent.ExecutionSequencer
import com.google.common.util.concurrent.J2_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.c1
import kotlin.jvm.internal.Ref

/** Runs one of several deferred calls, chosen by [taskType], with the stored arguments. */
class z_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Convenience form for selector 1: it stores liveView in the second slot and handler in the
     * third, the reverse of its parameter order, and the selector-1 branch of run reads them back
     * from those same slots.
     */
    constructor(
        gifDrawable: GifDrawable,
        handler: Handler,
        liveView: LiveView,
        firstAction: Function0<*>,
        secondAction: Function0<*>
    ) : this(gifDrawable, liveView, handler, firstAction, secondAction, 1)

    /**
     * Every branch reads all five slots; a cast to a non-null type throws if the slot holds null
     * or an object of another class, while type arguments such as PrintTask or Unit inside generic
     * casts are not checked at this point.
     */
    override fun run() {
        // Selectors 0 through 7 each have their own branch, so any other value, for example -1 or
        // 8, falls through to the last branch.
        when (taskType) {
            7 -> StartPrintingImageCallback.handlePrintResult(
                first as StartPrintingImageCallback,
                second as PrintingHelper,
                third as ProgressDialog,
                fourth as Ref.ObjectRef<PrintTask>,
                fifth as PrintTask
            )

            1 -> CaptureClickedCallback.onCaptureFinished(
                first as com.bumptech.glide.load.resource.gif.GifDrawable,
                third as Handler,
                second as LiveView,
                fourth as Function0<Unit>,
                fifth as Function0<Unit>
            )

            4 -> EditScreenPrintImageCallback.handlePrintResult(
                first as EditScreenPrintImageCallback,
                second as EditScreenActivity,
                third as ProgressDialog,
                fourth as Ref.ObjectRef<PrintTask>,
                fifth as PrintTask
            )

            3 -> UrlUploadCallback.handleUploadResult(
                first as MainActivity,
                second as InstaxServiceStatus,
                third as Ref.IntRef,
                fourth as ResultCode,
                fifth as Function0<Unit>
            )

            // Unlike the print-result branches, the activity sits in the fifth slot here, so a
            // caller building this task must place it last.
            2 -> ECThumbnailSelectionActivity.setUpThumbnailPlayer(
                first as ActivityEcThumbnailSelectionBinding,
                second as ExoPlayer,
                third as ArrayList<*>,
                fourth as List<*>,
                fifth as ECThumbnailSelectionActivity
            )

            5 -> CameraLogGetLogCallback.handleLogResult(
                first as InstaxServiceStatus,
                second as CameraLogGetLogCallback,
                third as StringBuilder,
                fourth as DeviceSettingsActivity,
                fifth as Ref.IntRef
            )

            6 -> SmartPrintImageCallback.handlePrintResult(
                first as SmartPrintImageCallback,
                second as SmartPrintFragment,
                third as ProgressDialog,
                fourth as Ref.ObjectRef<PrintTask?>,
                fifth as PrintTask
            )

            0 -> DefaultAudioSink.a(
                first as AudioTrack,
                second as AudioSink.Listener,
                third as Handler,
                fourth as AudioSink.AudioTrackConfig,
                fifth as ConditionVariable
            )

            else -> ExecutionSequencer.a(
                first as J2_2,
                second as SettableFuture<*>,
                third as ListenableFuture<*>,
                fourth as ListenableFuture<*>,
                fifth as c1<*>
            )
        }
    }
}
