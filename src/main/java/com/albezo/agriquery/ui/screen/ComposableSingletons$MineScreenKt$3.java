/*
 * Emits a filled notifications icon, a Spacer and a fixed text label into the given Composer, in
 * that order. The generic invoke casts and unboxes its arguments, then calls the typed invoke. The
 * typed invoke skips to the group end when the flags report no change and skipping is allowed. Its
 * INSTANCE becomes lambda_3 under the key -840352809, which its trace call repeats.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$MineScreenKt$3 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$3 INSTANCE = new ComposableSingletons$MineScreenKt$3();

    public ComposableSingletons$MineScreenKt$3() {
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
        // The null check on the receiver runs before any emission, so a null receiver stops the
        // call before anything is written to the composer.
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-840352809, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-3.<anonymous> (MineScreen.kt:128)");
        }
        ImageVector icon = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
        Modifier.Companion modifier = Modifier.Companion;
        // The icon builds its modifier from the same base as the Spacer below, and the sizes 18
        // and 8 are the only difference between the two.
        Material3Compat.Icon(icon, null, ComposeCompat.size(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(ComposeCompat.size(modifier, 8), composer, 6);
        // This label string is identical to the one ComposableSingletons$MineScreenKt$6 shows
        // without an icon.
        Material3Compat.Text("\u540e\u53f0\u63d0\u9192\u4fdd\u6d3b\u8bbe\u7f6e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
