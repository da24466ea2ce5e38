/*
 * Collects a flow of bottom heights and applies each value as the bottom padding of the fragment's
 * llBottomBar. The left, top and right paddings are set to zero on every emission.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import android.view.View;

import com.elsadex.instaxbo19.databinding.FragmentEcGalleryBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalleryBottomPaddingCollector implements FlowCollector {
    public final ECGalleryFragment fragment;

    public GalleryBottomPaddingCollector(ECGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // This bridges the untyped FlowCollector method to the typed one. The emitted value must
        // be a Number or the cast throws ClassCastException; for example, a Long 48 becomes the
        // int 48.
        return emit(((Number) obj).intValue(), (Continuation<? super Unit>) continuation);
    }

    @Nullable
    public final Object emit(int bottomHeight, @NotNull Continuation<? super Unit> continuation) {
        FragmentEcGalleryBinding fragmentEcGalleryBinding = this.fragment.binding;
        // The binding is read again on each emission and may be null. In that case the value is
        // dropped and nothing throws.
        if (fragmentEcGalleryBinding != null) {
            View view = fragmentEcGalleryBinding.llBottomBar;
            if (view != null) {
                view.setPadding(0, 0, 0, bottomHeight);
            }
        }
        // The collector returns Unit directly, so it completes without suspending.
        return Unit.INSTANCE;
    }
}
