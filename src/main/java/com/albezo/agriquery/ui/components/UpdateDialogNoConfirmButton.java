/*
 * An empty composable slot that UpdateDialogKt holds as lambda_3: running it emits no UI, so the
 * slot it fills renders nothing, and its body only handles skipping and tracing.
 */
package com.albezo.agriquery.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class UpdateDialogNoConfirmButton extends Lambda implements Function2 {
    public static final UpdateDialogNoConfirmButton INSTANCE = new UpdateDialogNoConfirmButton();

    public UpdateDialogNoConfirmButton() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the flags and runs the typed body; the result is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1306490610, $changed, -1, "com.albezo.agriquery.ui.components.ComposableSingletons$UpdateDialogKt.lambda-3.<anonymous> (UpdateDialog.kt:129)");
        }
        // Nothing is emitted between the trace start and end, so the trace event brackets an empty
        // body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
