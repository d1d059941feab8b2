/*
 * Supplies the content of an outlined button on the detail screen: a size-18 share icon, a gap 8
 * wide, then the text "share product image" in the default text style. The row scope is only
 * null-checked. The untyped invoke casts and forwards; the typed one may skip when the composer
 * allows. One INSTANCE is wrapped by the holder's lambda_7.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

final class ComposableSingletons$DetailScreenKt$9 extends Lambda implements Function3 {
    public static final ComposableSingletons$DetailScreenKt$9 INSTANCE = new ComposableSingletons$DetailScreenKt$9();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope outlinedButtonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
        // The body is skipped when the bits of changed selected by 81 equal 16 and the composer
        // may skip.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1424195101, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-7.<anonymous> (DetailScreen.kt:465)");
        }
        ImageVector shareIcon = ShareKt.getShare(Icons.Filled.INSTANCE);
        Modifier.Companion companion = Modifier.Companion;

        // The icon has no content description, since the button text next to it already names the
        // action.
        Material3Compat.Icon(shareIcon, null, ComposeCompat.size(companion, 18), 0L, composer, 432, 8);
        // An 8-wide gap separates the icon from the label.
        SpacerKt.Spacer(ComposeCompat.width(companion, 8), composer, 6);
        // No style is passed, unlike the zoom caption which sets labelSmall, so the label keeps
        // the default text style.
        Material3Compat.Text("分享商品图片", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$9() {
        // Arity 3 matches the row scope, composer and change-flag arguments.
        super(3);
    }
}
