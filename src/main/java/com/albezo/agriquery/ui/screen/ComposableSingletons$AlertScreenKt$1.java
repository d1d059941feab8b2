/*
 * Supplies the empty-list row of the alert screen, a lazy-list item lambda that shows one
 * EmptyState with the text "暂无访销订单数据". The boxed invoke from Function3 unboxes the Integer and
 * forwards it to the int overload, which runs the skip test, opens a trace section, emits the
 * state and then closes the trace.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.components.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

final class ComposableSingletons$AlertScreenKt$1 extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * The lambda captures nothing, so one instance is shared, and
     * ComposableSingletons$AlertScreenKt wraps it as lambda_1.
     */
    public static final ComposableSingletons$AlertScreenKt$1 INSTANCE = new ComposableSingletons$AlertScreenKt$1();

    public ComposableSingletons$AlertScreenKt$1() {
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope itemScope, Composer composer, Integer changed) {
        invoke(itemScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With changed = 16 the mask gives 16 and the call may skip, while changed = 17 keeps bit
        // 0 and runs the body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1101632092, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$AlertScreenKt.lambda-1.<anonymous> (AlertScreen.kt:404)");
        }
        // Under the Compose default-mask convention the final 2 is bit 1, so only the second
        // argument, the null, takes its default.
        CommonKt.EmptyState("暂无访销订单数据", null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
