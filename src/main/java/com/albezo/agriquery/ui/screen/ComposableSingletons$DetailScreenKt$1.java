package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Title content for the detail screen: the text "商品详情" drawn in the typography's titleMedium style. It takes
 * no scope parameter, so the skip test below reads a different mask than the item lambdas use.
 */
final class ComposableSingletons$DetailScreenKt$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$1 INSTANCE = new ComposableSingletons$DetailScreenKt$1();

    public ComposableSingletons$DetailScreenKt$1() {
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
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1699858408, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-1.<anonymous> (DetailScreen.kt:140)");
        }
        if (ComposerKt.isTraceInProgress()) {
            // The typography is read from the composition local LocalTypography inside its own trace
            // section. That section is closed before the text call.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
        }
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Only the text and titleMedium are real arguments. The zeros and nulls are placeholders
        // that the 65534 mask leaves to their defaults. Unlike the button labels, which pass no
        // style with mask 131070, this call supplies a style, so the style and the mask must
        // change together.
        Material3Compat.Text("商品详情", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getTitleMedium(), composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
