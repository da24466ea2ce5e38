/*
 * Collects a flow of Unit values for BackupAndRestoreRepository and only logs each one under the
 * repository's TAG; it changes no state and finishes every emission at once without suspending.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackupStorageFlowCollector implements FlowCollector {
    public final BackupAndRestoreRepository repository;

    public BackupStorageFlowCollector(BackupAndRestoreRepository backupAndRestoreRepository) {
        this.repository = backupAndRestoreRepository;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object o, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a Unit or null.
        return emit((Unit) o, continuation);
    }

    @Nullable
    public final Object emit(@NotNull Unit unit, @NotNull Continuation<? super Unit> continuation) {
        Log.d(this.repository.TAG, "getBackStorageData: " + unit);
        return Unit.INSTANCE;
    }
}
