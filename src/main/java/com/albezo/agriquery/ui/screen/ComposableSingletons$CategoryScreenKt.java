/*
 * Holds the two CategoryScreen spacer lambdas as static composable lambdas. Each is created once
 * at class load from its stateless singleton, with the key its invoke also traces under, and the
 * getters only return the fields.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CategoryScreenKt {
    public static final ComposableSingletons$CategoryScreenKt INSTANCE = new ComposableSingletons$CategoryScreenKt();

    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(34394705, false, ComposableSingletons$CategoryScreenKt$1.INSTANCE);

    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-143290685, false, ComposableSingletons$CategoryScreenKt$2.INSTANCE);

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }
}
