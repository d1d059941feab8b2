/*
 * Emits one fixed text label styled with labelSmall from the typography the current composition
 * provides. The typed invoke first checks the TextButton receiver and runs the skip test. It then
 * reads LocalTypography inside a nested trace span, closes that span, emits the text and closes
 * the outer span. INSTANCE is exposed as lambda_8 under the key 441015966, which its trace call
 * repeats.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.albezo.agriquery.ui.compat.Material3Compat;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$MineScreenKt$8 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$8 INSTANCE = new ComposableSingletons$MineScreenKt$8();

    public ComposableSingletons$MineScreenKt$8() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // Mask 81 tests bits 0, 4 and 6, so changed 16 may skip and 80 always runs. A skip also
        // leaves the typography unread.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(441015966, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-8.<anonymous> (MineScreen.kt:202)");
        }
        if (ComposerKt.isTraceInProgress()) {
            // The inner span key -942794935 is the same one ComposableSingletons$MineScreenKt$7
            // uses around its typography read.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
        }
        // The cast assumes the composition local holds a Typography. The trace calls around this
        // read open and close under the same check.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // As in lambda_7, labelSmall fills the slot that other labels leave null, and the last
        // mask is 65534 rather than 131070.
        Material3Compat.Text("\u5e94\u7528\u8be6\u60c5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
