/*
 * Holds two composable lambdas that are built once when the class loads: lambda_1 wraps
 * ImageLoadingContent as a four-argument image slot and lambda_2 wraps RetryButtonLabel as a
 * three-argument button slot. The getters return whatever the static fields currently hold.
 */
package com.albezo.agriquery.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * 【功能简介】Common 模块可组合函数单例：缓存 Common.kt 中定义的可组合函数 lambda
 *
 * 【返回】getLambda_1$app_release() → Function4
 *       getLambda_2$app_release() → Function3
 */
public final class ComposableSingletons$CommonKt {
    public static final ComposableSingletons$CommonKt INSTANCE = new ComposableSingletons$CommonKt();
    /**
     * The keys -191314652 and -11841420 reappear as the trace keys inside the two body classes.
     */
    public static Function4 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-191314652, false, ImageLoadingContent.INSTANCE);
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-11841420, false, RetryButtonLabel.INSTANCE);

    public final Function4 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }
}
