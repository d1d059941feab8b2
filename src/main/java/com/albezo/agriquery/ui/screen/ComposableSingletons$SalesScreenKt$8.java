/*
 * Supplies the text "重新登录" as OutlinedButton content, taking a RowScope receiver. The boxed invoke
 * unboxes the change bits and calls the typed invoke, which checks the row scope. It skips when
 * nothing changed and the composer is skipping. Otherwise it draws the text through
 * Material3Compat.Text between paired trace calls.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.albezo.agriquery.ui.compat.Material3Compat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SalesScreenKt$8 extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ComposableSingletons$SalesScreenKt$8 INSTANCE = new ComposableSingletons$SalesScreenKt$8();

    public ComposableSingletons$SalesScreenKt$8() {
        // Arity 3 matches the row scope, composer and change bits.
        super(3);
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /** Re-login button content after a 401: Text("重新登录"). */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        // The row scope is only checked; a null receiver throws before any skip check.
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_8 is created with in ComposableSingletons$SalesScreenKt.
            ComposerKt.traceEventStart(816792765, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SalesScreenKt.lambda-8.<anonymous> (SalesScreen.kt:114)");
        }
        // Style is null here, unlike the tab labels in this package, which pass titleSmall.
        Material3Compat.Text("重新登录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
