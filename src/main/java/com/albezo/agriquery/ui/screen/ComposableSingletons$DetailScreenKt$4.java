/*
 * Draws the auto-mirrored filled ArrowBack icon with the content description "返回". The boxed
 * invoke forwards to the int overload, which may skip, traces, and emits the icon.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.vector.ImageVector;

final class ComposableSingletons$DetailScreenKt$4 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$4 INSTANCE = new ComposableSingletons$DetailScreenKt$4();

    public ComposableSingletons$DetailScreenKt$4() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Mask 11: changed = 2 may skip, while changed = 10 keeps bit 3 and recomposes.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1350913929, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-2.<anonymous> (DetailScreen.kt:143)");
        }
        // The AutoMirrored variant is used, so the arrow flips under right-to-left layout.
        ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
        // Default mask 12 is 4 + 8, so the third and fourth arguments, null and 0L, both take
        // their defaults, and no tint is chosen here.
        Material3Compat.Icon(arrowBack, "返回", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
