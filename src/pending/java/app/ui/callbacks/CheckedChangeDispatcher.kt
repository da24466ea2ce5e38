/*
 * Forwards a toggle to one of four handlers, chosen by an integer mode fixed at construction. Each
 * branch casts the target to the type its handler needs. Mode and target must therefore be paired
 * correctly, or toggling the button throws ClassCastException. Only the mode decides the branch;
 * the target's actual type is never checked beforehand.
 */
package app.ui.callbacks

import android.widget.CompoundButton

import com.elsadex.instaxbo19.evocinema.ui.fragments.TransferDetailsBottomSheetFragment
import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment
import com.google.android.material.chip.Chip

import kotlin.jvm.internal.Ref

class CheckedChangeDispatcher(
    val target: Any,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Modes 0, 1 and 2 are fixed branches; every other value, including negatives, reaches the
        // transfer-details bottom sheet handler.
        when (mode) {
            0 -> PrintGalleryFragment.onUpGuidanceAgreeChanged(
                target as Ref.BooleanRef,
                buttonView,
                isChecked
            )
            1 -> ECSettingsScreenActivity.onAutoTransferToggled(
                target as ECSettingsScreenActivity,
                buttonView,
                isChecked
            )
            2 -> Chip.a(
                target as Chip,
                buttonView,
                isChecked
            )
            else -> TransferDetailsBottomSheetFragment.onAutoTransferSwitchChanged(
                target as TransferDetailsBottomSheetFragment,
                buttonView,
                isChecked
            )
        }
    }
}
