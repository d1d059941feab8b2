/*
 * Exception that pairs a fixed integer error code, read back through getCode, with the usual
 * Exception message.
 */
package com.albezo.agriquery.data;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

/**
 * 【功能简介】API 异常封装：携带错误码和描述信息
 *
 * 【参数说明】
 * @param code - 错误码
 * @param message - 错误描述
 */
@StabilityInferred(parameters = 1)
public final class ApiException extends Exception {
    public static final int $stable = 0;
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        // super(message) has already run, so a null message throws here and no exception object
        // ever reaches the caller.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
