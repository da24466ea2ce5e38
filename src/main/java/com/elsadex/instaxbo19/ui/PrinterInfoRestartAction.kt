/*
 * Wraps a shared task reference as a function that restarts whichever task it holds at call time,
 * and does nothing when the reference is null.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.task.PrinterInfoTask
import kotlin.jvm.internal.Ref

/**
 * Action that restarts the PrinterInfoTask.
 */
class PrinterInfoRestartAction(private val taskRef: Ref.ObjectRef<PrinterInfoTask?>): () -> Unit {
        override fun invoke() {
            taskRef.element?.restartTask()
        }
    }
