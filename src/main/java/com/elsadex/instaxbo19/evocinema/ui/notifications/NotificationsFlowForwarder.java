/*
 * Hands each list of notification entities straight to a wrapped collector, keeping the same list
 * instance, and mirrors that collector's suspension.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications;

import com.elsadex.instaxbo19.database.entity.NotificationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards notification collections directly through to the supplied flow collector without
 * additional transformation.
 */
public final class NotificationsFlowForwarder implements FlowCollector<List<NotificationEntity>> {
    public final FlowCollector<? super List<NotificationEntity>> collector;

    public NotificationsFlowForwarder(FlowCollector<? super List<NotificationEntity>> collector) {
        this.collector = collector;
    }

    @Nullable
    public Object emit(
            @NotNull List<NotificationEntity> value,
            @NotNull Continuation<? super Unit> continuation
    ) {
        Object result = collector.emit(value, continuation);
        // When the wrapped collector suspends, its COROUTINE_SUSPENDED marker must propagate so
        // the caller waits. Any other result collapses to Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
