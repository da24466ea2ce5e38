/*
 * Packs one of two deferred UI calls into a Runnable. Kind 0 places a BarChartFragment selection
 * box from two ints; any other kind reports firmware-update progress through a shared counter.
 * Each public constructor fixes both the kind and the target type, so the cast in run always
 * matches the object stored.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import android.widget.LinearLayout
import com.elsadex.instaxbo19.ui.settings.SettingsFragmentCreateTxFirmwareDataUpdateFw3
import kotlin.jvm.internal.Ref

/**
 * The constructor is private so kind and target can only be paired through the two constructors
 * below.
 */
class DeferredCallRunnable private constructor(
    val kind: Int,
    val firstValue: Int,
    val secondValue: Int,
    val target: Any,
) : Runnable {
    constructor(
        first: Int,
        second: Int,
        selectionBox: LinearLayout,
    ) : this(0, first, second, selectionBox)

    constructor(
        completedRef: Ref.IntRef,
        written: Int,
        total: Int,
    ) : this(1, written, total, completedRef)

    override fun run() {
        // The when branches on kind alone, so any kind other than 0 takes the firmware branch.
        when (kind) {
            0 -> BarChartFragment.positionSelectionBox(
                firstValue,
                secondValue,
                target as LinearLayout,
            )
            else -> SettingsFragmentCreateTxFirmwareDataUpdateFw3.onFirmwareUpdateStartedUi(
                target as Ref.IntRef,
                firstValue,
                secondValue,
            )
        }
    }
}
