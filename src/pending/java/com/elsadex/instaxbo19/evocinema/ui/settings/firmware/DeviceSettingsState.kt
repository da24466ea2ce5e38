/*
 * Packs the arguments of one of two static calls into a Runnable so the call can be posted and run
 * later. Each public constructor fixes the variant, 0 for firmware completion and 1 for the camera
 * log retry, and puts its arguments into the shared slots of the private constructor. run() casts
 * the slots back and calls FirmwareUpdateCallback.handleCompletion for 0 or
 * DeviceSettingsActivity.retryCameraLog otherwise. counterRef is the only non-null slot and is
 * handed through as is, so the callee shares that counter with whoever built the runnable.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Activity
import android.os.Handler
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DeviceSettingsState : Runnable {
    // Selects which call run() forwards the stored arguments to.
    private val variant: Int
    /**
     * What each slot holds depends on variant. Every cast in run() uses a nullable type, so a null
     * argument reaches the callee as null.
     */
    private val primaryArg: Any?
    private val secondaryArg: Any?
    private val tertiaryArg: Any?
    private val counterRef: Ref.IntRef
    private val quaternaryArg: Any?
    private val quinaryArg: Any?
    private val serializableArg1: Serializable?
    private val serializableArg2: Serializable?
    private val serializableArg3: Serializable?

    private constructor(
        variant: Int,
        primaryArg: Any?,
        secondaryArg: Any?,
        tertiaryArg: Any?,
        counterRef: Ref.IntRef,
        quaternaryArg: Any?,
        quinaryArg: Any?,
        serializableArg1: Serializable?,
        serializableArg2: Serializable?,
        serializableArg3: Serializable?
    ) {
        this.variant = variant
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.tertiaryArg = tertiaryArg
        this.counterRef = counterRef
        this.quaternaryArg = quaternaryArg
        this.quinaryArg = quinaryArg
        this.serializableArg1 = serializableArg1
        this.serializableArg2 = serializableArg2
        this.serializableArg3 = serializableArg3
    }

    /**
     * In variant 1 the five refs fill quaternaryArg, quinaryArg and the three Serializable slots
     * in order. This compiles because kotlin.jvm.internal.Ref.ObjectRef implements Serializable.
     */
    constructor(
        handler: Handler?,
        activity: DeviceSettingsActivity?,
        builder: StringBuilder?,
        counter: Ref.IntRef,
        firstRef: Ref.ObjectRef<*>?,
        secondRef: Ref.ObjectRef<*>?,
        thirdRef: Ref.ObjectRef<*>?,
        fourthRef: Ref.ObjectRef<*>?,
        fifthRef: Ref.ObjectRef<*>?
    ) : this(1, handler, activity, builder, counter, firstRef, secondRef, thirdRef, fourthRef, fifthRef as Serializable?) {
    }

    /**
     * In variant 0, progressDialog goes into tertiaryArg and updateHandler into quaternaryArg, out
     * of parameter order. run() reads them back from those same slots.
     */
    constructor(
        status: InstaxServiceStatus?,
        dialog: CustomFirmwareDialog?,
        updateHandler: FirmwareUpdateHandler?,
        counter: Ref.IntRef,
        activity: Activity?,
        progressDialog: CustomFirmwareDialog?,
        firmwareName: String?,
        firmwareVersion: String?,
        resultCode: ResultCode?
    ) : this(0, status, dialog, progressDialog, counter, updateHandler, activity, firmwareName, firmwareVersion, resultCode as Serializable?) {
    }

    override fun run() {
        // Any variant other than 0 takes the retry branch, and the constructors set only 0 or 1.
        when (this.variant) {
            // The slots are read back in the order status, dialog, updateHandler, counter,
            // activity, progressDialog, name, version, resultCode, which is the order the
            // constructor takes them in.
            0 -> FirmwareUpdateCallback.handleCompletion(
                this.primaryArg as InstaxServiceStatus?,
                this.secondaryArg as CustomFirmwareDialog?,
                this.quaternaryArg as FirmwareUpdateHandler?,
                this.counterRef,
                this.quinaryArg as Activity?,
                this.tertiaryArg as CustomFirmwareDialog?,
                this.serializableArg1 as String?,
                this.serializableArg2 as String?,
                this.serializableArg3 as ResultCode?
            )
            else -> DeviceSettingsActivity.retryCameraLog(
                this.primaryArg as Handler?,
                this.secondaryArg as DeviceSettingsActivity?,
                this.tertiaryArg as StringBuilder?,
                this.counterRef,
                this.quaternaryArg as Ref.ObjectRef<*>?,
                this.quinaryArg as Ref.ObjectRef<*>?,
                this.serializableArg1 as Ref.ObjectRef<*>?,
                this.serializableArg2 as Ref.ObjectRef<*>?,
                this.serializableArg3 as Ref.ObjectRef<*>?
            )
        }
    }
}
