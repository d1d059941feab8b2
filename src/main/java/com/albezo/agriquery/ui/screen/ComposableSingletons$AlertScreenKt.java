/*
 * Holds the alert-screen item lambda as a static composable lambda, built once at class load from
 * the stateless singleton, under the same key its invoke traces with.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AlertScreenKt {
    public static final ComposableSingletons$AlertScreenKt INSTANCE = new ComposableSingletons$AlertScreenKt();

    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1101632092, false, ComposableSingletons$AlertScreenKt$1.INSTANCE);

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }
}
