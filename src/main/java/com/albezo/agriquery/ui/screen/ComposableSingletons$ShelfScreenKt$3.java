/*
 * A two-argument composable lambda, shared through INSTANCE, that emits the filled Material close
 * icon labelled "清空" ("clear").
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$ShelfScreenKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$ShelfScreenKt$3 INSTANCE = new ComposableSingletons$ShelfScreenKt$3();

    public ComposableSingletons$ShelfScreenKt$3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts its untyped arguments, so a call fails with ClassCastException unless it gets a
        // Composer and a Number; it always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body runs unless the masked flags equal 2 and skipping is allowed; for example,
        // changed 2 with skipping on goes straight to skipToGroupEnd.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1730690064, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$ShelfScreenKt.lambda-3.<anonymous> (ShelfScreen.kt:196)");
            }
            Material3Compat.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "清空", null, 0L, composer, 48, 12);
            // Both the tracing and the non-tracing paths return early, so skipToGroupEnd is
            // reached only when the test above chose to skip.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
