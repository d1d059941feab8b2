package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import e0.e3_2;
import e0.q8;


import g3.i0_2;

import kotlin.Unit;

import m0.k0_2;
import m0.r_2;

import q0.c0;
import q0.d_2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$MineScreenKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$1 INSTANCE = new ComposableSingletons$MineScreenKt$1();

    public ComposableSingletons$MineScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // 81 keeps bits 0, 4 and 6 of changed. The body is skipped only when exactly bit 4 remains
        // and the composer is skipping; any other value redraws it.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must stay equal to the key lambda_1 is created with in
            // ComposableSingletons$MineScreenKt.
            ComposerKt.traceEventStart(-1569523489, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-1.<anonymous> (MineScreen.kt:101)");
        }
        // Lazily builds and caches the Filled.SystemUpdate icon
        ImageVector systemUpdate = i0_2.e;
        // The path is built only while the static field is still null; every later call reuses
        // that same instance.
        if (systemUpdate == null) {
            d_2 builder = new d_2("Filled.SystemUpdate", false);
            int solidColor = c0.a;
            k0_2 fill = new k0_2(r_2.b);
            q0.f_2 pathBuilder = new q0.f_2();
            pathBuilder.i(17.0f, 1.01f);
            pathBuilder.g(7.0f, 1.0f);
            pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.m(18.0f);
            pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.f(10.0f);
            pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder.g(19.0f, 3.0f);
            pathBuilder.d(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
            pathBuilder.b();
            pathBuilder.i(17.0f, 19.0f);
            pathBuilder.g(7.0f, 19.0f);
            pathBuilder.g(7.0f, 5.0f);
            pathBuilder.f(10.0f);
            pathBuilder.m(14.0f);
            pathBuilder.b();
            pathBuilder.i(16.0f, 13.0f);
            pathBuilder.f(-3.0f);
            pathBuilder.g(13.0f, 8.0f);
            pathBuilder.f(-2.0f);
            pathBuilder.m(5.0f);
            pathBuilder.g(8.0f, 13.0f);
            pathBuilder.h(4.0f, 4.0f);
            pathBuilder.h(4.0f, -4.0f);
            pathBuilder.b();
            d_2.a(builder, pathBuilder.a, fill);
            ImageVector icon = builder.b();

            i0_2.e = icon;
            // The local is set directly, so the first call draws the new icon without reading the
            // field back.
            systemUpdate = icon;
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The icon, the spacer and the label are emitted in this order, and reordering
        // these calls reorders them inside the button.
        e3_2.b(systemUpdate, null, androidx.compose.foundation.layout.d_2.j(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.j(modifier, 8), composer, 6);
        q8.b("\u68c0\u67e5\u66f4\u65b0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
