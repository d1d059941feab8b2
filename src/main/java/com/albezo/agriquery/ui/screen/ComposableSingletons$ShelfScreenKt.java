/*
 * Holds the shelf screen's four composable lambdas as static fields: three two-argument ones for a
 * text and two icons, and one lazy-item spacer. Each is wrapped once, at class initialisation, by
 * composableLambdaInstance and is read through the INSTANCE getters.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ShelfScreenKt {
    public static final ComposableSingletons$ShelfScreenKt INSTANCE = new ComposableSingletons$ShelfScreenKt();
    /**
     * Each key here is the same number its lambda passes to traceEventStart; keep the two in step
     * if either changes.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-445653814, false, ComposableSingletons$ShelfScreenKt$1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1197202967, false, ComposableSingletons$ShelfScreenKt$2.INSTANCE);
    public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(1730690064, false, ComposableSingletons$ShelfScreenKt$3.INSTANCE);
    public static Function3 lambda_4 = ComposableLambdaKt.composableLambdaInstance(-1412966775, false, ComposableSingletons$ShelfScreenKt$4.INSTANCE);

    /**
     * Returns the current value of the public, non-final field, so a reassignment reaches every
     * later caller.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function3 getLambda_4$app_release() {
        return lambda_4;
    }
}
