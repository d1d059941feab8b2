/*
 * Emits only a fixed text label into the given Composer, for a TextButton receiver whose null
 * check runs first. The generic invoke unboxes the flags and delegates to the typed invoke. The
 * typed invoke skips when the flags report no change and the composer allows it. The single
 * INSTANCE is exposed as lambda_5 under the key 205722868, the key its trace call uses.
 */
package com.albezo.agriquery.ui.screen;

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

final class ComposableSingletons$MineScreenKt$5 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$5 INSTANCE = new ComposableSingletons$MineScreenKt$5();

    public ComposableSingletons$MineScreenKt$5() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // After the typed call this always returns Unit.INSTANCE, so callers of the generic form
        // get no result.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // With mask 81, changed 16 gives 16 and may skip, while changed 0 gives 0 and runs the
        // body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(205722868, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-5.<anonymous> (MineScreen.kt:206)");
        }
        // Only a label is emitted here, unlike the OutlinedButton bodies, which also draw an icon
        // and a Spacer.
        Material3Compat.Text("\u77e5\u9053\u4e86", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
