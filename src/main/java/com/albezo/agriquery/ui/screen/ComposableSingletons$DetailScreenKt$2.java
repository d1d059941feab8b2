/*
 * Supplies the label inside an OutlinedButton's row content. The boxed invoke unboxes the Integer
 * and calls the int overload, which null-checks the RowScope receiver, may skip, and then draws
 * the text "分享" between trace start and trace end.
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

final class ComposableSingletons$DetailScreenKt$2 extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * The lambda captures nothing, so this single instance is reused for every call.
     */
    public static final ComposableSingletons$DetailScreenKt$2 INSTANCE = new ComposableSingletons$DetailScreenKt$2();

    public ComposableSingletons$DetailScreenKt$2() {
        super(3);
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        invoke(rowScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButton, Composer composer, int changed) {
        // The null check runs before the skip test, so a null receiver throws even on a call that
        // could be skipped.
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // changed = 16 masks to 16 and may skip, while changed = 17 or 80 does not, and the label
        // recomposes.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2001543386, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-10.<anonymous> (DetailScreen.kt:566)");
        }
        // Style is passed as null with mask 131070, so the default style applies. This differs
        // from the title, which supplies titleMedium with another mask.
        Material3Compat.Text("分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
