/*
 * Supplies an EditCalendar icon from Icons.Filled as a two-argument composable. The boxed invoke
 * unwraps the change bits and forwards them to the typed invoke. That method skips when nothing
 * changed and the composer allows it, and otherwise draws the icon through Material3Compat.Icon
 * inside optional trace calls.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditCalendarKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.albezo.agriquery.ui.compat.Material3Compat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SalesScreenKt$3 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SalesScreenKt$3 INSTANCE = new ComposableSingletons$SalesScreenKt$3();

    public ComposableSingletons$SalesScreenKt$3() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /** Fill-switch leading icon: Icon(Icons.Filled.EditCalendar, null). */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skipping needs both unchanged change bits and a skipping composer; on recomposition with
        // new bits the icon is emitted again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_3 is created with in ComposableSingletons$SalesScreenKt.
            ComposerKt.traceEventStart(-740774556, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SalesScreenKt.lambda-3.<anonymous> (SalesScreen.kt:126)");
        }
        // The icon is looked up from Icons.Filled each time this body runs, and a null content
        // description gives it no text of its own.
        Material3Compat.Icon(EditCalendarKt.getEditCalendar(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
