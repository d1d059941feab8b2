package com.albezo.agriquery.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 【功能简介】UpdateDialog 模块可组合函数单例：缓存 UpdateDialog.kt 中定义的可组合函数 lambda
 *
 * 【返回】getLambda_1$app_release() → Function3
 *       getLambda_2$app_release() → Function3
 *       getLambda_3$app_release() → Function2
 */
public final class ComposableSingletons$UpdateDialogKt {
    public static final ComposableSingletons$UpdateDialogKt INSTANCE = new ComposableSingletons$UpdateDialogKt();
    /**
     * Each lambda is built once when the class loads and then shared; its key must equal the one
     * its body class passes to traceEventStart.
     */
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1836467613, false, UpdateDialogLaterLabel.INSTANCE);
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1161847224, false, UpdateDialogUpdateNowLabel.INSTANCE);
    public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(1306490610, false, UpdateDialogNoConfirmButton.INSTANCE);

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda_3;
    }
}
