/*
 * A three-argument composable lambda, shared through INSTANCE, for a lazy-list item scope; it adds
 * one empty spacer with height 16 and no content.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$ShelfScreenKt$4 extends Lambda implements Function3 {
    public static final ComposableSingletons$ShelfScreenKt$4 INSTANCE = new ComposableSingletons$ShelfScreenKt$4();

    public ComposableSingletons$ShelfScreenKt$4() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        // The first argument must be a LazyItemScope and the third a Number, or the cast throws
        // ClassCastException; it always returns Unit.
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null item scope fails here with a Kotlin exception naming $this$item, before the
        // composer is touched.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With the extra scope parameter the mask is 81 and the skip value 16: changed 18 gives 18
        // & 81 = 16, so it may skip; changed 17 gives 17, so it runs.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1412966775, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$ShelfScreenKt.lambda-4.<anonymous> (ShelfScreen.kt:359)");
            }
            // The height of 16 is passed to ComposeCompat.height; change it there to resize the
            // gap.
            SpacerKt.Spacer(ComposeCompat.height(Modifier.Companion, 16), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                // Both branches return early, so skipToGroupEnd runs only on the skip path.
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
