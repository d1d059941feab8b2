/*
 * Emits a filled logout icon, a Spacer and a fixed text label into the given Composer. The generic
 * invoke casts and unboxes its arguments before the typed invoke runs. The typed invoke emits
 * nothing when the flag word shows no change and the composer can skip. The shared INSTANCE is
 * registered as lambda_4 under the key 1303131352, matching its trace call.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LogoutKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;

import kotlin.Unit;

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
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // Mask 81 tests bits 0, 4 and 6. For example, changed 16 leaves 16 and may skip, whereas
        // 81 leaves 81 and always runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace started here is closed by the guarded traceEventEnd after the label. The early
        // return above happens before any trace starts, so it needs no end call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1303131352, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-4.<anonymous> (MineScreen.kt:139)");
        }
        ImageVector logout = LogoutKt.getLogout(Icons.Filled.INSTANCE);
        Modifier.Companion modifier = Modifier.Companion;
        // The icon, the spacer and the label are emitted in that order inside the button.
        Material3Compat.Icon(logout, null, ComposeCompat.size(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(ComposeCompat.size(modifier, 8), composer, 6);
        Material3Compat.Text("\u9000\u51fa\u767b\u5f55", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
