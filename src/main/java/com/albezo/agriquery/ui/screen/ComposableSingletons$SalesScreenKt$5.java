/*
 * Supplies the tab label "拜访" drawn in the theme's titleSmall style. The boxed invoke unboxes the
 * change bits and calls the typed invoke, which checks the tab scope first. It skips when nothing
 * changed and the composer is skipping, and otherwise reads the typography and emits the text
 * between paired trace calls. One shared INSTANCE serves every caller.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import com.albezo.agriquery.ui.compat.Material3Compat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SalesScreenKt$5 extends Lambda<Unit> implements Function3<ColumnScope, Composer, Integer, Unit> {
    public static final ComposableSingletons$SalesScreenKt$5 INSTANCE = new ComposableSingletons$SalesScreenKt$5();

    public ComposableSingletons$SalesScreenKt$5() {
        super(3);
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Unboxing fails on a null Integer before any composition work.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /** Sub-tab label: Text("拜访", style = typography.titleSmall). */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope tab, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(tab, "$this$Tab");
        // Both conditions must hold to skip; new change bits or a composer that isn't skipping
        // redraw the label.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_5 is created with in ComposableSingletons$SalesScreenKt.
            ComposerKt.traceEventStart(-947952055, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SalesScreenKt.lambda-5.<anonymous> (SalesScreen.kt:72)");
        }
        // Reading titleSmall here rather than storing it keeps the style tied to the current theme
        // on every pass.
        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall();
        Material3Compat.Text("拜访", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
