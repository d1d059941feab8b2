/*
 * Holds eight composable lambdas for the sales screen as static fields. Each is built once, at
 * class initialisation, by wrapping a singleton lambda object with
 * ComposableLambdaKt.composableLambdaInstance under its own integer key. Callers read them through
 * the INSTANCE getters, so every use shares one wrapper.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SalesScreenKt {
    /**
     * The only instance; the getters are instance methods, so callers reach the static fields
     * through it.
     */
    public static final ComposableSingletons$SalesScreenKt INSTANCE = new ComposableSingletons$SalesScreenKt();
    /**
     * Fields typed Function2 hold two-argument lambdas and fields typed Function3 hold
     * three-argument ones. If you swap in a lambda of another arity, change the field type and its
     * getter with it.
     */
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1548570327, false, ComposableSingletons$SalesScreenKt$1.INSTANCE);
    /**
     * The eight keys are all different; false marks each wrapper as untracked.
     */
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-27652577, false, ComposableSingletons$SalesScreenKt$2.INSTANCE);
    public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-740774556, false, ComposableSingletons$SalesScreenKt$3.INSTANCE);
    public static Function3 lambda_4 = ComposableLambdaKt.composableLambdaInstance(-375362163, false, ComposableSingletons$SalesScreenKt$4.INSTANCE);
    public static Function3 lambda_5 = ComposableLambdaKt.composableLambdaInstance(-947952055, false, ComposableSingletons$SalesScreenKt$5.INSTANCE);
    public static Function2 lambda_6 = ComposableLambdaKt.composableLambdaInstance(998499193, false, ComposableSingletons$SalesScreenKt$6.INSTANCE);
    public static Function3 lambda_7 = ComposableLambdaKt.composableLambdaInstance(1358462424, false, ComposableSingletons$SalesScreenKt$7.INSTANCE);
    public static Function3 lambda_8 = ComposableLambdaKt.composableLambdaInstance(816792765, false, ComposableSingletons$SalesScreenKt$8.INSTANCE);

    /**
     * Returns the field's current value, and since the fields are public and non-final, a
     * reassignment reaches every later caller of this getter.
     */
    public final Function3 getLambda_1$app_release() {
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

    public final Function3 getLambda_5$app_release() {
        return lambda_5;
    }

    public final Function2 getLambda_6$app_release() {
        return lambda_6;
    }

    public final Function3 getLambda_7$app_release() {
        return lambda_7;
    }

    public final Function3 getLambda_8$app_release() {
        return lambda_8;
    }
}
