/*
 * Wraps a target, one argument and an integer selector into a Runnable so that a two-argument call
 * can be posted now and run later. On run, the selector picks one of many target methods; the
 * target and argument are cast to that method's parameter types and passed straight through, and
 * no state is kept beyond the three read-only fields. Callers must pair each selector with objects
 * of the matching classes, and for several selectors the argument, not the target, is the activity
 * or fragment. Mismatches show up only when run executes, as cast exceptions.
 */
package androidx.media3.exoplayer.video

import android.app.Activity
import android.app.Dialog
import android.graphics.SurfaceTexture
import android.net.Uri
import android.widget.FrameLayout
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryDetailBinding
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryNewBinding
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.ECBackgroundEditActivity
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.ResizeUriCallback
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.ECBackgroundVideoEditActivity
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.ResizeSuccessCallback
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util.ECBackgroundVideoEditHelper
import com.elsadex.instaxbo19.evocinema.ui.bluetooth.BluetoothConnectionCallback
import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditorBottomMenu
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TextProperties
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.PlaybackEndedCallback
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECOpeningAndEndCreditActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.NoCutSelectClickListener
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.ItemTouchHighlighter
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieTimelineBottomFragment
import com.elsadex.instaxbo19.evocinema.ui.project.selection.ECVideoSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.CaptureImageActionCallback
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.StartLiveViewCallback
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.SelectiveTransferFragment
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.TemplateLoadCallback
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CustomFirmwareDialog
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.UpdateFwCallback
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.WaitingDialogCallback
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.util.ECCreditCuts
import kotlin.jvm.internal.Ref

/** Runs one of several deferred calls, chosen by [taskType], with a target and one argument. */
class x_2(
    val target: Any?,
    val argument: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Nothing is returned or stored; the whole effect is that of the chosen call, and an exception
     * from a cast or from the call propagates to whoever invoked run.
     */
    override fun run() {
        // Selectors 0 through 28 each have an explicit branch, so only a value outside that range,
        // for example 29 or -1, reaches the final branch.
        when (taskType) {
            20 -> ECVideoSelectionActivity.updateSelectedDuration(
                target as ECVideoSelectionActivity,
                argument as Ref.DoubleRef
            )
            2 -> SphericalGLSurfaceView.b(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )

            // Slot roles are reversed compared with many branches: the error object is the target
            // and the activity is the argument.
            11 -> BluetoothConnectionCallback.onConnectionError(
                target as BTConnectionError,
                argument as ECBluetoothSettingsActivity
            )

            5 -> DialogHelper.onDialogDismissed(target as Dialog, argument as BaseDialogCallback)
            // This is the one branch that casts to a nullable type, so a null target is passed on
            // instead of failing the cast; the argument must still be non-null.
            7 -> ECBackgroundVideoEditActivity.onValueReceived(
                target as Int?,
                argument as ECBackgroundVideoEditActivity
            )

            // Selectors 24, 25 and 26 all go to StartLiveViewCallback with different slot roles:
            // 24 and 25 put a camera value in the target slot and the activity in the argument
            // slot, while 26 puts the activity in the target slot and frame bytes in the argument
            // slot.
            25 -> StartLiveViewCallback.playOpeningSound(
                target as FlashOption,
                argument as ECRemoteShootActivity
            )

            // Selectors 8 and 6 both take a Uri argument but need different activity classes as
            // the target, so swapping the two selectors fails the target cast.
            8 -> ResizeSuccessCallback.onResized(
                target as ECBackgroundVideoEditActivity,
                argument as Uri
            )

            24 -> StartLiveViewCallback.timerRunnableStart(
                target as ResultCode,
                argument as ECRemoteShootActivity
            )

            26 -> StartLiveViewCallback.showLiveViewFrame(
                target as ECRemoteShootActivity,
                argument as ByteArray
            )

            // On the JVM the array's runtime class is checked, so an array created as Array<Any>
            // fails this cast even if every element is a String.
            3 -> `MultiInstanceInvalidationClient$callback$1`.a(
                target as MultiInstanceInvalidationClient,
                argument as Array<String>
            )

            13 -> TextEditorBottomMenu.applyTextProperties(
                target as TextEditorBottomMenu,
                argument as TextProperties
            )

            12 -> TextEditor.onGlobalLayout(
                target as TextEditor,
                argument as FrameLayout
            )

            // The target can be any Runnable implementation, since the cast checks only the
            // interface; the executor goes in the argument slot.
            4 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            6 -> ResizeUriCallback.onResized(
                target as ECBackgroundEditActivity,
                argument as Uri
            )

            // Selectors 0 and 1 share the same dispatcher target and differ only in the argument
            // type, an Exception versus a String.
            0 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Exception
            )

            1 -> VideoRendererEventListener.EventDispatcher.i(
                target as VideoRendererEventListener.EventDispatcher,
                argument as String
            )

            14 -> ECDirectPrintActivity.setImage(
                target as ECDirectPrintActivity,
                argument as Uri
            )

            // Selectors 9 and 10 both take a Ref.IntRef, a mutable int holder, so the same holder
            // given to both tasks lets a value written during one call be read during the other.
            10 -> ECBackgroundVideoEditHelper.setTopMargin(
                target as ActivityEcBackgroundVideoEditBinding,
                argument as Ref.IntRef
            )

            9 -> ECBackgroundVideoEditHelper.computeTopMargin(
                target as Activity,
                argument as Ref.IntRef
            )

            // The star-projected cast checks only that the object is an ArrayList, not the type of
            // its elements.
            27 -> TemplateLoadCallback.onTemplatesLoaded(
                target as SelectiveTransferFragment,
                argument as ArrayList<*>
            )

            17 -> PlaybackEndedCallback.onPlaybackEnded(
                target as ECGalleryDetailActivity,
                argument as ActivityEcGalleryDetailBinding
            )

            16 -> ECGalleryDetailActivity.dismissProgressDialog(
                target as ECGalleryDetailActivity,
                argument as ECCustomProgressDialog
            )

            // In 15 the binding is the target and the activity is the argument, the opposite of 16
            // and 17, where the activity is the target.
            15 -> ECGalleryNewActivity.updateGalleryView(
                target as ActivityEcGalleryNewBinding,
                argument as ECGalleryNewActivity
            )

            22 -> ECRemoteShootActivity.applyCameraInfo(
                target as InstaxCamera41Info,
                argument as ECRemoteShootActivity
            )

            21 -> ECRemoteShootActivity.onTimerClick(
                target as ECRemoteShootActivity,
                argument as ShootingMode
            )

            28 -> UpdateFwCallback.showInitialProgress(
                target as CustomFirmwareDialog,
                argument as Activity
            )

            18 -> NoCutSelectClickListener.setNewCuts(
                target as ECOpeningAndEndCreditActivity,
                argument as ECCreditCuts
            )

            23 -> CaptureImageActionCallback.discardStateChanged(
                target as ECRemoteShootActivity,
                argument as GifDrawable
            )

            19 -> ItemTouchHighlighter.highlightItem(
                target as RecyclerView.ViewHolder,
                argument as MovieTimelineBottomFragment
            )

            else -> WaitingDialogCallback.showWaitingDialog(target as Ref.ObjectRef<*>, argument as Activity)
        }
    }
}
