/*
 * Provides lambda_1 of the CategoryScreen singleton holder, a fixed gap row in a lazy list.
 * Callers reach the boxed invoke, which unboxes the Integer and hands off to the int overload.
 * That overload null-checks the receiver, may skip, and brackets the Spacer call between trace
 * start and trace end.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Item-scope lambda that emits one Spacer of height 16, and nothing else. It
 * holds no state, so a single shared instance serves every composition.
 */
final class ComposableSingletons$CategoryScreenKt$1 extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final ComposableSingletons$CategoryScreenKt$1 INSTANCE = new ComposableSingletons$CategoryScreenKt$1();

    public ComposableSingletons$CategoryScreenKt$1() {
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope itemScope, Composer composer, Integer changed) {
        invoke(itemScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skip test: changed = 16 masks to 16 and may skip, while changed = 17 leaves 17 and
        // recomposes. The composer must also report that skipping is allowed.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key matches the one ComposableSingletons$CategoryScreenKt registers for
            // lambda_1, so the two have to change together.
            ComposerKt.traceEventStart(34394705, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$CategoryScreenKt.lambda-1.<anonymous> (CategoryScreen.kt:120)");
        }
        SpacerKt.Spacer(ComposeCompat.height(Modifier.Companion, 16), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
