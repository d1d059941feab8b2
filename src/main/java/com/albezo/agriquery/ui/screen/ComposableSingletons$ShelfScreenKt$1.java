/*
 * A two-argument composable lambda, shared through INSTANCE, that emits one fixed Chinese text
 * asking the user to search this section by product name, category, brand or specification.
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

final class ComposableSingletons$ShelfScreenKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$ShelfScreenKt$1 INSTANCE = new ComposableSingletons$ShelfScreenKt$1();

    public ComposableSingletons$ShelfScreenKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The untyped entry point casts its arguments, so it fails with ClassCastException unless
        // it gets a Composer and a Number; it always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The masked flags are compared with 2: with changed 2 and skipping allowed, the composer
        // jumps to the group end; with changed 3, 3 & 11 is 3, so the text is emitted again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-445653814, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$ShelfScreenKt.lambda-1.<anonymous> (ShelfScreen.kt:191)");
            }
            // Only the string and the composer carry real values; every other argument is null,
            // zero or false, followed by fixed integer flags.
            Material3Compat.Text("在本板块内搜索商品名 / 类别 / 品牌 / 规格", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the output from the last composition is kept unchanged.
            composer.skipToGroupEnd();
        }
    }
}
