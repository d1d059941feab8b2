/*
 * Used as scope-less icon content. The boxed invoke forwards to the int overload, which may skip,
 * traces under its own key, and emits a single Material3Compat.Icon.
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

import com.albezo.agriquery.ui.compat.ComposeCompat;

/**
 * Icon-only content: the Filled.Close icon drawn with the text "关闭" and the color White. It holds
 * no state, so one shared instance is reused.
 */
final class ComposableSingletons$DetailScreenKt$11 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$11 INSTANCE = new ComposableSingletons$DetailScreenKt$11();

    public ComposableSingletons$DetailScreenKt$11() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Lambdas with no scope use mask 11. changed = 2 may skip, while changed = 3 sets bit 0
        // and the body runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1039294347, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-9.<anonymous> (DetailScreen.kt:550)");
        }
        // Default mask 4 is bit 2, so only the third argument, passed as null, falls back to its
        // default. White is passed explicitly, unlike the back arrow, whose mask 12 also defaults
        // its fourth argument.
        Material3Compat.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "关闭", null, ComposeCompat.White, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
