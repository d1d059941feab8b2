/*
 * A two-argument composable lambda, shared through INSTANCE, that emits the filled Material search
 * icon with no label.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$ShelfScreenKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$ShelfScreenKt$2 INSTANCE = new ComposableSingletons$ShelfScreenKt$2();

    public ComposableSingletons$ShelfScreenKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts its untyped arguments, so the call fails with ClassCastException unless it gets a
        // Composer and a Number; the result is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The icon is emitted again unless changed & 11 equals 2 and the composer allows skipping;
        // for example, changed 10 gives 10 & 11 = 10, which is not 2, so it runs.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1197202967, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$ShelfScreenKt.lambda-2.<anonymous> (ShelfScreen.kt:193)");
            }
            // Passes null where the search screen's icon passes "搜索"; change the two together if
            // the icons should match.
            Material3Compat.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the icon emitted by the previous composition.
            composer.skipToGroupEnd();
        }
    }
}
