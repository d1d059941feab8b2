/*
 * Supplies the error placeholder for the detail screen's asynchronously loaded image. It draws a
 * size-56 outlined image icon, tinted with the theme's on-surface-variant colour and given the
 * content description "image loading failed". The untyped invoke casts its arguments and forwards
 * them; the typed invoke may skip, otherwise reads the colour scheme from the composition and
 * draws the icon. One INSTANCE is wrapped by the holder's lambda_4.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.outlined.ImageKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;

final class ComposableSingletons$DetailScreenKt$6 extends Lambda implements Function4 {
    public static final ComposableSingletons$DetailScreenKt$6 INSTANCE = new ComposableSingletons$DetailScreenKt$6();

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        invoke((SubcomposeAsyncImageScope) scope, (AsyncImagePainter.State.Error) state, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, AsyncImagePainter.State.Error errorState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(errorState, "it");
        // The body runs unless the bits selected by 641 equal 128 and the composer may skip; the
        // error state is null-checked but never read.
        if ((changed & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1994606213, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-4.<anonymous> (DetailScreen.kt:203)");
        }
        // A generic outlined image icon takes the place of the picture that could not be loaded.
        ImageVector errorIcon = ImageKt.getImage(Icons.Outlined.INSTANCE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
        }
        // Reading the scheme through consume ties this content to the theme, so a theme change
        // recomposes it with the new tint.
        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        long tint = Material3Compat.getOnSurfaceVariant(colorScheme);
        // Unlike the zoom and share icons, this one carries a content description, so the failure
        // can be announced by accessibility services.
        Material3Compat.Icon(errorIcon, "图片加载失败", ComposeCompat.size(Modifier.Companion, 56), tint, composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$6() {
        // Arity 4 matches the scope, error state, composer and change-flag arguments.
        super(4);
    }
}
