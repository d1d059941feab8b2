/*
 * Holds the search screen's three composable lambdas, a text, an icon and a lazy-item spacer, as
 * static fields. Each is wrapped once by composableLambdaInstance and read through the INSTANCE
 * getters.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SearchScreenKt {
    public static final ComposableSingletons$SearchScreenKt INSTANCE = new ComposableSingletons$SearchScreenKt();
    /**
     * Each key matches the number its lambda passes to traceEventStart.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(929963423, false, ComposableSingletons$SearchScreenKt$1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1789981179, false, ComposableSingletons$SearchScreenKt$2.INSTANCE);
    public static Function3 lambda_3 = ComposableLambdaKt.composableLambdaInstance(33744686, false, ComposableSingletons$SearchScreenKt$3.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3 getLambda_3$app_release() {
        return lambda_3;
    }
}
