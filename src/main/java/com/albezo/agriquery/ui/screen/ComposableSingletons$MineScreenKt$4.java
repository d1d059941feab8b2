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

final class ComposableSingletons$MineScreenKt$4 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$4 INSTANCE = new ComposableSingletons$MineScreenKt$4();

    public ComposableSingletons$MineScreenKt$4() {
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
        // Skips only when changed masked with 81 is exactly 16 and the composer is skipping.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_4 is created with in
            // ComposableSingletons$MineScreenKt.
            ComposerKt.traceEventStart(1303131352, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-4.<anonymous> (MineScreen.kt:139)");
        }
        // Lazily builds and caches the Filled.Logout icon
        ImageVector logout = j.f_2.c;
        // The cache lives in j.f_2.c, so any other reader of that field gets this icon once it has
        // been built here. The path runs only while the field is null.
        if (logout == null) {
            d_2 builder = new d_2("Filled.Logout", false);
            int solidColor = c0.a;
            k0_2 fill = new k0_2(r_2.b);
            q0.f_2 pathBuilder = new q0.f_2();
            pathBuilder.i(17.0f, 7.0f);
            pathBuilder.h(-1.41f, 1.41f);
            pathBuilder.g(18.17f, 11.0f);
            pathBuilder.e(8.0f);
            pathBuilder.m(2.0f);
            pathBuilder.f(10.17f);
            pathBuilder.h(-2.58f, 2.58f);
            pathBuilder.g(17.0f, 17.0f);
            pathBuilder.h(5.0f, -5.0f);
            pathBuilder.b();
            pathBuilder.i(4.0f, 5.0f);
            pathBuilder.f(8.0f);
            pathBuilder.l(3.0f);
            pathBuilder.e(4.0f);
            pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.m(14.0f);
            pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.f(8.0f);
            pathBuilder.m(-2.0f);
            pathBuilder.e(4.0f);
            pathBuilder.l(5.0f);
            pathBuilder.b();
            d_2.a(builder, pathBuilder.a, fill);
            ImageVector icon = builder.b();

            j.f_2.c = icon;
            // The local is set directly, so the first call draws the new icon without reading
            // j.f_2.c again.
            logout = icon;
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The icon, the spacer and the label are emitted in that order inside the button.
        e3_2.b(logout, null, androidx.compose.foundation.layout.d_2.j(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.j(modifier, 8), composer, 6);
        q8.b("\u9000\u51fa\u767b\u5f55", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
