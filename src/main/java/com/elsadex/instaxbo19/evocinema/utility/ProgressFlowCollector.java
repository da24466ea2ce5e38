/*
 * Collects integer progress values from a coroutine Flow. Each value is logged and then shown on
 * the progress bar of a custom progress dialog binding.
 */
package com.elsadex.instaxbo19.evocinema.utility;

import android.util.Log;

import com.elsadex.instaxbo19.databinding.CustomProgressDialogBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressFlowCollector implements FlowCollector {
    public final CustomProgressDialogBinding binding;

    /**
     * Untyped entry point the Flow calls; it unboxes the value as a Number, so a value of any
     * other type fails the cast with ClassCastException.
     */
    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit(((Number) obj).intValue(), (Continuation<? super Unit>) continuation);
    }

    public ProgressFlowCollector(CustomProgressDialogBinding customProgressDialogBinding) {
        this.binding = customProgressDialogBinding;
    }

    @Nullable
    public final Object emit(int progress, @NotNull Continuation<? super Unit> continuation) {
        Log.d("TAG", "showCustomProgressDialog: progress: " + progress);
        this.binding.progressBar.setProgress(progress);
        // Returns Unit at once, so collection never suspends here.
        return Unit.INSTANCE;
    }
}
