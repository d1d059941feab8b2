/*
 * Emits a row's content into the given Composer: a filled notifications icon, a Spacer and a fixed
 * text label. The typed invoke does the drawing after the generic bridge unboxes the flags. It
 * returns early, emitting nothing, when the flags show no change and the composer allows skipping.
 * Its single INSTANCE is exposed as lambda_2 under the key 1311130326, the key its trace call also
 * uses.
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

final class ComposableSingletons$MineScreenKt$2 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$2 INSTANCE = new ComposableSingletons$MineScreenKt$2();

    public ComposableSingletons$MineScreenKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Bridge for the three-argument function type. It unboxes the Number flag and always
        // returns Unit.INSTANCE.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // Only bits 0, 4 and 6 (mask 81) are tested. For example, changed 16 yields 16 and can
        // skip, while 80 yields 80 and runs the body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1311130326, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-2.<anonymous> (MineScreen.kt:114)");
        }
        // ComposableSingletons$MineScreenKt$3 uses this same icon, and the two bodies differ only
        // in the label string and the key.
        ImageVector icon = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
        Modifier.Companion modifier = Modifier.Companion;
        // Icon, Spacer and label are emitted in call order, so the icon sits first in the row.
        Material3Compat.Icon(icon, null, ComposeCompat.size(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(ComposeCompat.size(modifier, 8), composer, 6);
        Material3Compat.Text("\u901a\u77e5\u8bbe\u7f6e\uff08\u5f00\u6a2a\u5e45/\u9501\u5c4f\uff09", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
