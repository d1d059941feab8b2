/*
 * Emits a row's content into the Composer it is given: a filled system-update icon, a Spacer and a
 * fixed text label. The generic three-argument invoke casts its arguments, unboxes the flag word
 * and passes them to the typed invoke, which does the drawing and may skip all work when nothing
 * has changed. The one shared INSTANCE is wrapped by ComposableSingletons$MineScreenKt as lambda_1
 * under the key -1569523489, the same key this body's trace call reports.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SystemUpdateKt;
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

final class ComposableSingletons$MineScreenKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$1 INSTANCE = new ComposableSingletons$MineScreenKt$1();

    public ComposableSingletons$MineScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The flag word arrives boxed as a Number, and intValue() turns it into the int that the
        // typed invoke tests.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // 81 keeps bits 0, 4 and 6 of the flags, and the body is skipped only when just bit 4 (16)
        // remains and the composer permits skipping. For example, changed 16 gives 16 & 81 = 16
        // and may skip, while 17 gives 17 and always runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1569523489, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-1.<anonymous> (MineScreen.kt:101)");
        }
        ImageVector systemUpdate = SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE);
        Modifier.Companion modifier = Modifier.Companion;
        // The icon, the spacer and the label are emitted in this order, and reordering
        // these calls reorders them inside the button.
        Material3Compat.Icon(systemUpdate, null, ComposeCompat.size(modifier, 18), 0L, composer, 432, 8);
        SpacerKt.Spacer(ComposeCompat.size(modifier, 8), composer, 6);
        Material3Compat.Text("\u68c0\u67e5\u66f4\u65b0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
