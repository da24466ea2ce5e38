/*
 * Takes each restore data list a flow emits, logs its gallery item count, stores it on the restore
 * view model and then starts media downloads for that same response.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import android.util.Log;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadJsonFlowCollector implements FlowCollector<RestoreDataListResponse> {
    public final ECRestoreViewModel viewModel;
    
    @Nullable
    @Override
    public final Object emit(@NotNull RestoreDataListResponse value,
            @NotNull Continuation<? super Unit> continuation) {
        // getGalleryList() must not be null here, since size() is called on it directly.
        Log.d(viewModel.TAG, "downloadJsonFile: " + value.getGalleryList().size() + " items");
        viewModel.setRestoreDataListResponse(value);
        viewModel.downloadMediaFiles(value);
        // Returning Unit.INSTANCE means emit ends without suspending, so collection moves on to
        // the next value at once.
        return Unit.INSTANCE;
    }
    
    public DownloadJsonFlowCollector(ECRestoreViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
