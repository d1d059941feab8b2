/*
 * Fills a section card for fertilizer products with fixed text. The card shows a key-value row
 * giving the type as "special fertilizer", a gap of height 4, then a hint bar saying fertilizer
 * products have no pesticide registration certificate information. The column scope is only
 * null-checked and nothing varies between calls. One INSTANCE is wrapped by the holder's lambda_6.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.components.CommonKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.ColumnScope;

final class ComposableSingletons$DetailScreenKt$8 extends Lambda implements Function3 {
    public static final ComposableSingletons$DetailScreenKt$8 INSTANCE = new ComposableSingletons$DetailScreenKt$8();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sectionCardScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sectionCardScope, "$this$SectionCard");
        // The body is skipped when the bits of changed selected by 81 equal 16 and the composer
        // may skip.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-28514435, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-6.<anonymous> (DetailScreen.kt:323)");
        }
        // Fixed key "type" and value; the fifth argument is true and the rest are null or zero.
        CommonKt.KvRow_flo8M7A("类型", "特肥（特种肥料）", null, null, true, 0, null, composer, 24630, 108);
        // A gap of height 4 separates the key-value row from the hint bar.
        SpacerKt.Spacer(ComposeCompat.height(Modifier.Companion, 4), composer, 6);
        // Tells the user why no registration details follow for this kind of product.
        CommonKt.HintBar("肥料类商品无农药登记证信息。", false, null, composer, 6, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$8() {
        // Arity 3 matches the column scope, composer and change-flag arguments.
        super(3);
    }
}
