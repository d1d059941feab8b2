package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d3.e_2;

import g0.n_2;

import k4.l_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShelfScreen.kt */
final class ComposableSingletons$ShelfScreenKt$4 extends Lambda implements Function3 {
    public static final ComposableSingletons$ShelfScreenKt$4 INSTANCE = new ComposableSingletons$ShelfScreenKt$4();

    public ComposableSingletons$ShelfScreenKt$4() {
        // The 3 matches the receiver, composer and changed arguments unpacked by the bridging
        // invoke.
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return l_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // Runs ahead of the skip test, so it applies even when the body is skipped.
        e_2.k(item, "$this$item");
        // Because of the leading receiver, the mask is 81 and the no-change value is 16. Any other
        // pattern forces the body to run.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1412966775, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$ShelfScreenKt.lambda-4.<anonymous> (ShelfScreen.kt:359)");
            }
            a_2.d(d_2.f(n_2.b, 16), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // The return comes after traceEventEnd, which keeps trace start and end paired.
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
