package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import e0.e3_2;
import e0.q8;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m0.k0_2;
import m0.r_2;

import q0.c0;
import q0.d_2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * OutlinedButton content: a share icon, a spacer and the label 分享商品图片 ("share product image").
 * Nothing is read from the button scope.
 */
final class ComposableSingletons$DetailScreenKt$9 extends Lambda implements Function3 {
    public static final ComposableSingletons$DetailScreenKt$9 INSTANCE = new ComposableSingletons$DetailScreenKt$9();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButtonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
        // The body is skipped only when the flags masked by 81 equal 16 and the composer can skip.
        // A set bit 0 always forces the body to run.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must stay equal to the one given to composableLambdaInstance for lambda_7.
            ComposerKt.traceEventStart(1424195101, i, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-7.<anonymous> (DetailScreen.kt:465)");
        }
        // Vector icon is built on first use and cached
        ImageVector shareIcon = o3.f_2.e;
        // The cache is the static field o3.f_2.e, so every composition shares one built image. The
        // field is set only after builder.b() returns, so a partly built image is never stored.
        if (shareIcon == null) {
            d_2 builder = new d_2("Filled.Share", false);
            int defaultFillType = c0.a;
            k0_2 fill = new k0_2(r_2.b);
            q0.f_2 path = new q0.f_2();
            // All points of this single path form one closed outline filled by one fill object.
            path.i(18.0F, 16.08F);
            path.d(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.g(8.91F, 12.7F);
            path.d(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.k(-0.04F, -0.47F, -0.09F, -0.7F);
            path.h(7.05F, -4.11F);
            path.d(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.k(-1.34F, -3.0F, -3.0F, -3.0F);
            path.k(-3.0F, 1.34F, -3.0F, 3.0F);
            path.d(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.g(8.04F, 9.81F);
            path.c(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
            path.d(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.k(1.34F, 3.0F, 3.0F, 3.0F);
            path.d(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.h(7.12F, 4.16F);
            path.d(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.d(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.d(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
            path.k(-1.31F, -2.92F, -2.92F, -2.92F);
            path.b();
            d_2.a(builder, path.a, fill);
            shareIcon = builder.b();
            o3.f_2.e = shareIcon;
        }
        Modifier.Companion companion = Modifier.Companion;

        e3_2.b(shareIcon, null, androidx.compose.foundation.layout.d_2.j(companion, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.m(companion, 8), composer, 6);
        q8.b("分享商品图片", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$9() {
        super(3);
    }
}
