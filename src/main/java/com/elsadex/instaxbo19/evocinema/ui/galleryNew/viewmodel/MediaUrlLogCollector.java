/*
 * Writes each value emitted by the media URL flow to the debug log under the view model's TAG.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs the media URL emissions for debugging purposes.
 */
public final class MediaUrlLogCollector implements FlowCollector<Object> {
    public final ECGalleryViewModel viewModel;

    public MediaUrlLogCollector(ECGalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public Object emit(@NotNull Object value, @NotNull Continuation<? super Unit> continuation) {
        // The value is turned into text by string concatenation, and Unit is returned at once
        // without suspending.
        Log.d(viewModel.TAG, "getMediaUrl: " + value);
        return Unit.INSTANCE;
    }
}
