/*
 * Collects the Unit values from the media upload confirmation flow and writes each one to the
 * debug log under the view model's TAG, with no other effect.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs the media upload confirmation emissions for debugging purposes.
 */
public final class MediaUploadConfirmLogCollector implements FlowCollector {
    public final ECGalleryViewModel viewModel;

    public MediaUploadConfirmLogCollector(ECGalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Untyped FlowCollector bridge. A non-Unit value makes the cast throw ClassCastException,
     * while null passes the cast.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Unit) value, continuation);
    }

    @Nullable
    public Object emit(@Nullable Unit value, @NotNull Continuation<? super Unit> continuation) {
        // This emit does not suspend. It returns Unit right after logging, and a null value prints
        // as "null".
        Log.d(viewModel.TAG, "callMediaUploadConfirmApi: " + value);
        return Unit.INSTANCE;
    }
}
