/*
 * Holds one wrapped composable for each fixed, capture-free piece of detail-screen UI, created
 * once when the class initialises and reused on every composition. Each static field wraps a
 * shared INSTANCE with composableLambdaInstance under a numeric key, and each getter simply
 * returns its field. For lambda_3 through lambda_7 the key equals the one the wrapped content
 * passes to traceEventStart. Field numbers do not follow the class suffixes: lambda_2 wraps $4,
 * lambda_8 and lambda_9 wrap $10 and $11, and lambda_10 and lambda_11 wrap $2 and $3.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$DetailScreenKt {
    public static final ComposableSingletons$DetailScreenKt INSTANCE = new ComposableSingletons$DetailScreenKt();
    /**
     * The second argument is false, so every wrapper here is created untracked.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1699858408, false, ComposableSingletons$DetailScreenKt$1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1350913929, false, ComposableSingletons$DetailScreenKt$4.INSTANCE);
    /**
     * Function4, because the image loading and error slots receive a scope, a state, the composer
     * and the flags.
     */
    public static Function4 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-1427998001, false, ComposableSingletons$DetailScreenKt$5.INSTANCE);
    public static Function4 lambda_4 = ComposableLambdaKt.composableLambdaInstance(1994606213, false, ComposableSingletons$DetailScreenKt$6.INSTANCE);
    /**
     * Function2, because the zoom caption receives only the composer and the flags.
     */
    public static Function2 lambda_5 = ComposableLambdaKt.composableLambdaInstance(1888747236, false, ComposableSingletons$DetailScreenKt$7.INSTANCE);
    /**
     * Function3, because the section-card and button content receive a scope, the composer and the
     * flags.
     */
    public static Function3 lambda_6 = ComposableLambdaKt.composableLambdaInstance(-28514435, false, ComposableSingletons$DetailScreenKt$8.INSTANCE);
    public static Function3 lambda_7 = ComposableLambdaKt.composableLambdaInstance(1424195101, false, ComposableSingletons$DetailScreenKt$9.INSTANCE);
    public static Function4 lambda_8 = ComposableLambdaKt.composableLambdaInstance(-787803540, false, ComposableSingletons$DetailScreenKt$10.INSTANCE);
    public static Function2 lambda_9 = ComposableLambdaKt.composableLambdaInstance(-1039294347, false, ComposableSingletons$DetailScreenKt$11.INSTANCE);
    public static Function3 lambda_10 = ComposableLambdaKt.composableLambdaInstance(-2001543386, false, ComposableSingletons$DetailScreenKt$2.INSTANCE);
    public static Function3 lambda_11 = ComposableLambdaKt.composableLambdaInstance(1743260264, false, ComposableSingletons$DetailScreenKt$3.INSTANCE);

    /**
     * The fields are public, static and not final, so anything that reassigns one changes what
     * every later call of its getter returns.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function4 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function4 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final Function3 getLambda_6$app_release() {
        return lambda_6;
    }

    public final Function3 getLambda_7$app_release() {
        return lambda_7;
    }

    public final Function4 getLambda_8$app_release() {
        return lambda_8;
    }

    public final Function2 getLambda_9$app_release() {
        return lambda_9;
    }

    public final Function3 getLambda_10$app_release() {
        return lambda_10;
    }

    public final Function3 getLambda_11$app_release() {
        return lambda_11;
    }
}
