/*
 * Emits a single fixed text label into the given Composer and takes no receiver, only the composer
 * and the flag word. The generic two-argument invoke unboxes the flags and delegates to the typed
 * invoke, which skips when nothing changed and skipping is allowed. INSTANCE is exposed as
 * lambda_6 under the key 20686541, and its label string matches the one in
 * ComposableSingletons$MineScreenKt$3.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$MineScreenKt$6 extends Lambda implements Function2 {
    public static final ComposableSingletons$MineScreenKt$6 INSTANCE = new ComposableSingletons$MineScreenKt$6();

    public ComposableSingletons$MineScreenKt$6() {
        // Arity 2: there is no receiver, only the composer and the flags. This matches the Function2
        // type of lambda_6.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Mask 11 keeps bits 0, 1 and 3. So changed 2 leaves 2 and may skip, while 3 leaves 3 and
        // always runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(20686541, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-6.<anonymous> (MineScreen.kt:167)");
        }
        Material3Compat.Text("\u540e\u53f0\u63d0\u9192\u4fdd\u6d3b\u8bbe\u7f6e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
