/*
 * Relays every gallery item list it receives to the held downstream collector without copying or
 * filtering it.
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
 * Relays gallery item list emissions unchanged to the supplied downstream collector.
 */
public final class GalleryItemsFlowRelay implements FlowCollector<List<ECGalleryItem>> {
    public final FlowCollector<? super List<ECGalleryItem>> collector;

    public GalleryItemsFlowRelay(FlowCollector<? super List<ECGalleryItem>> collector) {
        this.collector = collector;
    }

    @Nullable
    public Object emit(
            @NotNull List<ECGalleryItem> value,
            @NotNull Continuation<? super Unit> continuation
    ) {
        Object result = collector.emit(value, continuation);
        // Returning the suspension marker untouched keeps the coroutine machinery suspended until
        // the downstream collector resumes. A completed downstream emit becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
