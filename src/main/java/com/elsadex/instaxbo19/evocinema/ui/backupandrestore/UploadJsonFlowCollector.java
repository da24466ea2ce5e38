/*
 * Collects Unit values for the backup view model and only logs each one under the view model's
 * tag; it stores nothing and starts no other work.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadJsonFlowCollector implements FlowCollector<Unit> {
    public final ECBackupViewModel viewModel;
    
    @Nullable
    @Override
    public final Object emit(@NotNull Unit value, @NotNull Continuation<? super Unit> continuation) {
        // The value is always Unit, so this line records that an emission happened, not any upload
        // detail.
        Log.d(viewModel.TAG, "uploadJsonFileIntoServer: " + value);
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }
    
    public UploadJsonFlowCollector(ECBackupViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
