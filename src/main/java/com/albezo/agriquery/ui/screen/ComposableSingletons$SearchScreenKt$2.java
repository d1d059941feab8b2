/*
 * A two-argument composable lambda, shared through INSTANCE, that emits the filled Material search
 * icon labelled "搜索" ("search").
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

final class ComposableSingletons$SearchScreenKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchScreenKt$2 INSTANCE = new ComposableSingletons$SearchScreenKt$2();

    public ComposableSingletons$SearchScreenKt$2() {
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
        // The icon is emitted again unless the masked flags equal 2 and the composer allows
        // skipping; changed 6 gives 6 & 11 = 2, so it may skip.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1789981179, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SearchScreenKt.lambda-2.<anonymous> (SearchScreen.kt:222)");
            }
            // Passes a label where the shelf screen's search icon passes null.
            Material3Compat.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "搜索", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the icon from the previous composition.
            composer.skipToGroupEnd();
        }
    }
}
