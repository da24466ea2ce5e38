/*
 * Passes each emitted list of gallery items, unchanged, to a wrapped downstream collector and
 * reports back whether that collector suspended.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel;

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards gallery item list emissions directly to the supplied downstream collector.
 */
public final class GalleryItemsFlowForwarder implements FlowCollector<List<ECGalleryItem>> {
    public final FlowCollector<? super List<ECGalleryItem>> collector;

    public GalleryItemsFlowForwarder(FlowCollector<? super List<ECGalleryItem>> collector) {
        this.collector = collector;
    }

    @Nullable
    public Object emit(
            @NotNull List<ECGalleryItem> value,
            @NotNull Continuation<? super Unit> continuation
    ) {
        Object result = collector.emit(value, continuation);
        // A COROUTINE_SUSPENDED marker is returned as is, so the calling coroutine suspends along
        // with the downstream collector. Any other result is replaced by Unit, the normal
        // completion value of emit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
