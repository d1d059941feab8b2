/*
 * A three-argument composable lambda, shared through INSTANCE, for a lazy-list item scope; it
 * emits one empty spacer with height 16.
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

final class ComposableSingletons$SearchScreenKt$3 extends Lambda implements Function3 {
    public static final ComposableSingletons$SearchScreenKt$3 INSTANCE = new ComposableSingletons$SearchScreenKt$3();

    public ComposableSingletons$SearchScreenKt$3() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        // The first argument must be a LazyItemScope and the third a Number, or the cast throws
        // ClassCastException; the result is always Unit.
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null item scope fails here with a Kotlin exception naming $this$item, before any
        // composition work.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The extra scope parameter widens the mask to 81 with 16 as the skip value: changed 16
        // gives 16, so it may skip, while changed 17 gives 17, so it runs.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33744686, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$SearchScreenKt.lambda-3.<anonymous> (SearchScreen.kt:288)");
            }
            // Only the height of 16 sizes this gap.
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
