/*
 * Supplies the headline text "开放填报" as a composable that takes no receiver, so it is a
 * two-argument function. The boxed invoke unwraps the change bits and calls the typed invoke. That
 * method skips when nothing changed and otherwise draws the text through Material3Compat.Text
 * inside optional trace calls.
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

final class ComposableSingletons$SalesScreenKt$2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SalesScreenKt$2 INSTANCE = new ComposableSingletons$SalesScreenKt$2();

    public ComposableSingletons$SalesScreenKt$2() {
        // Arity 2 matches Function2: a composer and the change bits, with no scope.
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /** Fill-switch headline: Text("开放填报"). */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // With no receiver, the mask and expected value differ from the tab labels' checks; only
        // both conditions together skip the headline.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_2 is created with in ComposableSingletons$SalesScreenKt.
            ComposerKt.traceEventStart(-27652577, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SalesScreenKt.lambda-2.<anonymous> (SalesScreen.kt:124)");
        }
        Material3Compat.Text("开放填报", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
