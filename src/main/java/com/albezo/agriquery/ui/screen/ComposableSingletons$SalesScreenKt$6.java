/*
 * Supplies a Check icon from Icons.Filled, sized to 16 through ComposeCompat.size, as a
 * two-argument composable. The boxed invoke unboxes the change bits and forwards them to the typed
 * invoke. That method skips when nothing changed and the composer is skipping, and otherwise draws
 * the icon through Material3Compat.Icon inside optional trace calls.
 */
package com.albezo.agriquery.ui.screen;

import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import com.albezo.agriquery.ui.compat.Material3Compat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SalesScreenKt$6 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SalesScreenKt$6 INSTANCE = new ComposableSingletons$SalesScreenKt$6();

    public ComposableSingletons$SalesScreenKt$6() {
        // Arity 2 agrees with Function2.
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /** Switch thumb while open: Icon(Icons.Filled.Check, null, Modifier.size(SwitchDefaults.IconSize = 16.dp)). */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // A skipped pass keeps the icon already in place and records no trace event.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key must match the key lambda_6 is created with in ComposableSingletons$SalesScreenKt.
            ComposerKt.traceEventStart(998499193, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SalesScreenKt.lambda-6.<anonymous> (SalesScreen.kt:131)");
        }
        // The size modifier starts from Modifier.Companion, so no other modifier is chained before
        // it; the content description is null.
        Material3Compat.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, ComposeCompat.size(Modifier.Companion, 16f), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
