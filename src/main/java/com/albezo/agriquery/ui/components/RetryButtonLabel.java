/*
 * Label content for an OutlinedButton: inside the button's RowScope it emits a single Text reading
 * "重试", and CommonKt shares one instance of it as lambda_2.
 */
package com.albezo.agriquery.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class RetryButtonLabel extends Lambda implements Function3 {
    public static final RetryButtonLabel INSTANCE = new RetryButtonLabel();

    public RetryButtonLabel() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Bridges the untyped Function3 call to the typed body by casting the scope and composer
        // and unboxing the flags, then returns Unit.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(RowScope outlinedButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // If the changed flags report nothing new and the composer is skipping, the label is left
        // as it is and the body returns early.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key of lambda_2 in CommonKt.
            ComposerKt.traceEventStart(-11841420, $changed, -1, "com.albezo.agriquery.ui.components.ComposableSingletons$CommonKt.lambda-2.<anonymous> (Common.kt:267)");
        }
        // Only the label string is supplied; every other Text argument is passed as zero, null or
        // false.
        Material3Compat.Text("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
