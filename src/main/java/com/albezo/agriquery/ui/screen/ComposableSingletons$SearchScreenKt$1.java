/*
 * A two-argument composable lambda, shared through INSTANCE, that emits one fixed Chinese text
 * asking for a product name, ingredient, crop or control target.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SearchScreenKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchScreenKt$1 INSTANCE = new ComposableSingletons$SearchScreenKt$1();

    public ComposableSingletons$SearchScreenKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts its untyped arguments, so a non-Composer or non-Number argument fails with
        // ClassCastException; the result is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body runs unless changed & 11 equals 2 and the composer allows skipping: changed 2
        // with skipping on leads to skipToGroupEnd, while changed 3 gives 3, which is not 2, so
        // the text is emitted.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The trace start and end use the same guard, so no event is recorded while tracing is
            // off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(929963423, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SearchScreenKt.lambda-1.<anonymous> (SearchScreen.kt:211)");
            }
            Material3Compat.Text("输入商品名 / 成分 / 作物 / 防治对象", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
