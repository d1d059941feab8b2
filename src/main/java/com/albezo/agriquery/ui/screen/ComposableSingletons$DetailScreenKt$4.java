package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import e0.e3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import m0.k0_2;
import m0.r_2;

import o3.f_2;

import q0.c0;
import q0.d_2;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Navigation icon content: draws a back-arrow vector labelled "返回". It holds no state, so one
 * shared instance is reused.
 */
final class ComposableSingletons$DetailScreenKt$4 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$4 INSTANCE = new ComposableSingletons$DetailScreenKt$4();

    public ComposableSingletons$DetailScreenKt$4() {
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
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1350913929, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-2.<anonymous> (DetailScreen.kt:143)");
        }
        // Builds the back arrow vector once and caches it
        ImageVector arrowBack = f_2.a;

        // The vector is built only on first use and stored in f_2.a. Later compositions reuse the
        // same instance instead of rebuilding the path.
        if (arrowBack == null) {
            d_2 builder = new d_2("AutoMirrored.Filled.ArrowBack", true);
            int fillType = c0.a;
            k0_2 fill = new k0_2(r_2.b);
            q0.f_2 path = new q0.f_2();
            // The path starts at (20, 11), and the values 7.83 and 20 recur later in the outline.
            // Points are shared between segments, so editing one means editing its partners.
            path.i(20.0F, 11.0F);
            path.e(7.83F);
            path.h(5.59F, -5.59F);
            path.g(12.0F, 4.0F);
            path.h(-8.0F, 8.0F);
            path.h(8.0F, 8.0F);
            path.h(1.41F, -1.41F);
            path.g(7.83F, 13.0F);
            path.e(20.0F);
            path.m(-2.0F);
            path.b();
            d_2.a(builder, path.a, fill);
            arrowBack = builder.b();
            // The cache is written only after the build completes, so the null check above stays
            // the sole condition for rebuilding.
            f_2.a = arrowBack;
        }
        // Both the vector and the text "返回" are required. The mask 48 covers these two fixed
        // arguments.
        e3_2.b(arrowBack, "返回", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
