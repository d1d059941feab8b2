/*
 * Holds one shared composable function object per content block, each built once when the class
 * initializes. Each is made by passing a key and a singleton body to composableLambdaInstance.
 * Seven fields are Function3 values taking a receiver, a composer and flags, and lambda_6 is a
 * Function2. The getters on INSTANCE hand these shared objects to callers.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$MineScreenKt {
    public static final ComposableSingletons$MineScreenKt INSTANCE = new ComposableSingletons$MineScreenKt();
    /**
     * Each key here equals the key its body passes to traceEventStart, for example -1569523489 for
     * ComposableSingletons$MineScreenKt$1, and no two fields share a key.
     */
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1569523489, false, ComposableSingletons$MineScreenKt$1.INSTANCE);
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1311130326, false, ComposableSingletons$MineScreenKt$2.INSTANCE);
    public static Function3 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-840352809, false, ComposableSingletons$MineScreenKt$3.INSTANCE);
    public static Function3 lambda_4 = ComposableLambdaKt.composableLambdaInstance(1303131352, false, ComposableSingletons$MineScreenKt$4.INSTANCE);
    public static Function3 lambda_5 = ComposableLambdaKt.composableLambdaInstance(205722868, false, ComposableSingletons$MineScreenKt$5.INSTANCE);
    /**
     * Typed Function2 because its body takes only a composer and flags; every other field is
     * Function3, with a receiver.
     */
    public static Function2 lambda_6 = ComposableLambdaKt.composableLambdaInstance(20686541, false, ComposableSingletons$MineScreenKt$6.INSTANCE);
    public static Function3 lambda_7 = ComposableLambdaKt.composableLambdaInstance(-1368424395, false, ComposableSingletons$MineScreenKt$7.INSTANCE);
    public static Function3 lambda_8 = ComposableLambdaKt.composableLambdaInstance(441015966, false, ComposableSingletons$MineScreenKt$8.INSTANCE);

    /**
     * The getters read the static fields at call time. The fields are not final, so reassigning
     * one changes what every later getter call returns.
     */
    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3 getLambda_3$app_release() {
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
