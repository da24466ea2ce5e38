/*
 * Receives backup progress values from a Kotlin flow and writes each one to the fragment's
 * progress bar after logging it. The generic emit unboxes the value and delegates to the float
 * overload.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Mirrors the emitted backup progress onto the fragment's progress bar.
public final class BackupProgressCollector implements FlowCollector {
   public final ECBackupProgressFragment fragment;

   @Nullable
   public final Object emit(float progress, @NotNull Continuation<? super Unit> continuation) {
      Log.d("TAG", "addObservers: " + progress);
      // The int cast truncates toward zero, so a progress of 42.9 sets the bar to 42.
      this.fragment.getBinding().progressBar.setProgress((int)progress);
      return Unit.INSTANCE;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return this.emit(((Number)value).floatValue(), continuation);
   }

   public BackupProgressCollector(ECBackupProgressFragment fragment) {
      this.fragment = fragment;
   }
}
