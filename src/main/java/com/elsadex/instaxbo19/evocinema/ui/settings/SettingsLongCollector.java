/*
 * Collects a flow of Long values and, for each one, switches to the main dispatcher to run a
 * NotificationBadgeUpdate built from that value and the settings activity. The boxed emit unwraps
 * to the primitive emit. The primitive emit returns the coroutine suspension marker while the
 * main-thread work is pending, and Unit once it has finished.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsLongCollector implements FlowCollector<Long> {
    public final ECSettingsScreenActivity activity;

    public SettingsLongCollector(ECSettingsScreenActivity eCSettingsScreenActivity) {
        this.activity = eCSettingsScreenActivity;
    }

    @Override
    public Object emit(Long value, Continuation<? super Unit> continuation) {
        // Unboxing means a null Long would throw NullPointerException here.
        return emit(value.longValue(), continuation);
    }

    @Nullable
    public final Object emit(long value, @NotNull Continuation<? super Unit> continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new NotificationBadgeUpdate(value, this.activity), continuation);
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
