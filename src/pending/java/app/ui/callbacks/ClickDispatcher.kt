/*
 * Forwards a click to one of seven static handlers, passing the clicked view along with three
 * stored objects. Each branch casts target, first and second to the types its handler expects. The
 * objects given at construction must therefore match the mode, or the click throws
 * ClassCastException. The secondary constructors only reorder their arguments into the primary
 * one.
 */
package app.ui.callbacks

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.VideoView

import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.databinding.ItemEcCutvideoSelectionBinding
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters.ECCutVideoAdapter
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivityOnCreate1
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.Helper

import kotlin.jvm.internal.Ref

// Routes a click to the handler selected by mode.
class ClickDispatcher(
    val target: Any,
    val mode: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * Dialog form that lets the caller pick the mode; with mode 3, first and second are both read
     * as Dialog and target as BaseDialogCallback.
     */
    constructor(
        first: Any,
        second: KeyEvent.Callback,
        target: BaseDialogCallback,
        mode: Int
    ) : this(target, mode, first, second)

    /**
     * Region form that always sets mode 2, matching the onRegionOkClick branch, which reads a
     * string reference, a context and a dialog.
     */
    constructor(
        target: Ref.ObjectRef<*>,
        second: Context,
        first: Dialog
    ) : this(target, 2, first, second)

    override fun onClick(view: View) {
        // Values 0 to 5 select named branches; any other value reaches the analytics option
        // handler, which expects a Context target, a Dialog and an AppRegion.
        when (mode) {
            0 -> PrintGalleryFragment.onDeleteConfirmClick(
                target as PrintGalleryFragment,
                first as Dialog,
                second as Dialog,
                view
            )
            // Argument roles differ per branch: here first is the flag reference and target is the
            // fragment, whereas mode 0 reads first and second as dialogs.
            1 -> PrintGalleryFragment.onUpGuidanceCloseClick(
                first as Ref.BooleanRef,
                second as VideoView,
                target as PrintGalleryFragment,
                view
            )
            2 -> DialogHelper.onRegionOkClick(
                target as Ref.ObjectRef<String>,
                second as Context,
                first as Dialog,
                view
            )
            3 -> DialogHelper.onDialogAlertButtonClick(
                first as Dialog,
                second as Dialog,
                target as BaseDialogCallback,
                view
            )
            4 -> ECCutVideoAdapter.onSelectionClick(
                target as ECCutVideoAdapter,
                first as ItemEcCutvideoSelectionBinding,
                second as ECVideoInfo,
                view
            )
            5 -> DeviceSettingsActivityOnCreate1.handleDeviceButtonClicked(
                target as DeviceSettingsActivity,
                first as BluetoothDevice,
                second as Button,
                view
            )
            else -> Helper.onAnalyticsOptionClick(
                target as Context,
                first as Dialog,
                second as AppRegion,
                view
            )
        }
    }
}
