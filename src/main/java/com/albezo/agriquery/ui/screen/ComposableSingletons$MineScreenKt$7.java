/*
 * Emits one fixed text label styled with the labelSmall style of the typography found in the
 * current composition. The typed invoke checks its TextButton receiver and may skip when the flags
 * report no change. It then reads LocalTypography inside its own nested trace span before emitting
 * the text. The generic invoke only casts, unboxes and delegates, and INSTANCE becomes lambda_7
 * under the key -1368424395.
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

final class ComposableSingletons$MineScreenKt$7 extends Lambda implements Function3 {
    public static final ComposableSingletons$MineScreenKt$7 INSTANCE = new ComposableSingletons$MineScreenKt$7();

    public ComposableSingletons$MineScreenKt$7() {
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
        // Mask 81 keeps bits 0, 4 and 6, so changed 16 can skip and 17 runs. A skip also avoids
        // the typography read below.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The outer span opened here closes only after the label is emitted.
            ComposerKt.traceEventStart(-1368424395, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$MineScreenKt.lambda-7.<anonymous> (MineScreen.kt:199)");
        }
        // The inner trace span opened here must close before the outer one. The traceEventEnd
        // right after consume does that, so the spans nest correctly.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
        }
        // Reads the current value of the composition local LocalTypography, so the label follows
        // whatever typography the enclosing composition provides.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // labelSmall goes in the slot the other labels leave null, and the last mask is 65534
        // instead of 131070.
        Material3Compat.Text("\u5173\u95ed\u7535\u6c60\u4f18\u5316", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
