/*
 * Collects a flow of Long counts and sets the top screen's menu button image for each one. The
 * work runs directly on the collecting coroutine and always finishes with Unit without suspending.
 * Because it touches a view, the flow has to be collected on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuIconCollector implements FlowCollector<Long> {
    public final ECTopScreenActivity activity;

    public MenuIconCollector(ECTopScreenActivity eCTopScreenActivity) {
        this.activity = eCTopScreenActivity;
    }

    @Override
    public Object emit(Long value, Continuation<? super Unit> continuation) {
        // Unboxes the emitted Long; a null value throws NullPointerException.
        return emit(value.longValue(), continuation);
    }

    @Nullable
    public final Object emit(long count, @NotNull Continuation<? super Unit> continuation) {
        // Picks the menu button drawable depending on whether the count is positive.
        this.activity.getBinding().menuButton.setImageResource(count > 0 ? 2131231701 : 2131231505);
        return Unit.INSTANCE;
    }
}
