package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d3.e_2;

import e0.q8;
import e0.s8;
import e0.t8;

import k4.l_2;

import s.d1_2;

import w4.f_2;

import x4.m_2;

final class ComposableSingletons$MineScreenKt$7 extends m_2 implements f_2 {
    public static final ComposableSingletons$MineScreenKt$7 INSTANCE = new ComposableSingletons$MineScreenKt$7();

    public ComposableSingletons$MineScreenKt$7() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((d1_2) o, (Composer) o1, ((Number) o2).intValue());
        return l_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(d1_2 textButton, Composer composer, int changed) {
        e_2.k(textButton, "$this$TextButton");
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_7 is created with in
            // ComposableSingletons$MineScreenKt.
            ComposerKt.traceEventStart(-1368424395, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-7.<anonymous> (MineScreen.kt:199)");
        }
        if (ComposerKt.isTraceInProgress()) {
            // Nested trace pair around the typography read. It must close before the outer
            // traceEventEnd below, or the start and end events no longer balance.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
        }
        // Reads the current value of the composition local t8.a, so the label follows whatever
        // typography the enclosing composition provides.
        s8 typography = (s8) composer.consume(t8.a);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // typography.o goes in the slot the other labels leave null, and the last mask is 65534
        // instead of 131070.
        q8.b("\u5173\u95ed\u7535\u6c60\u4f18\u5316", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.o, composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
