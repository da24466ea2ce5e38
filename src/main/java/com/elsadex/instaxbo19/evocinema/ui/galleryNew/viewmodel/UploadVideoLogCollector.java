/*
 * Collects Unit emissions from the video upload flow and logs each one at debug level under the
 * view model's TAG.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs the upload video emissions for debugging purposes.
 */
public final class UploadVideoLogCollector implements FlowCollector {
    public final ECGalleryViewModel viewModel;

    public UploadVideoLogCollector(ECGalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Bridges the raw FlowCollector signature to the typed overload. A value that is not a Unit
     * throws ClassCastException here.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Unit) value, continuation);
    }

    @Nullable
    public Object emit(@NotNull Unit value, @NotNull Continuation<? super Unit> continuation) {
        // Unit is returned directly, so this collector does not suspend the upstream flow.
        Log.d(viewModel.TAG, "uploadVideo: collect " + value);
        return Unit.INSTANCE;
    }
}
