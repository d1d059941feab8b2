/*
 * Two boolean checks on a ProductItem: isNewProduct accepts several encodings of the new flag, and
 * isNoStock reads the first number in the stock text and treats a missing, zero or negative number
 * as out of stock.
 */
package com.albezo.agriquery.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 【功能简介】扩展函数集合：为 ProductItem 提供判定属性（是否新品、是否无货）
 *
 * 【返回】Boolean 判定结果
 */
public final class ModelsKt {
    public static final boolean isNewProduct(ProductItem $this$isNewProduct) {
        Intrinsics.checkNotNullParameter($this$isNewProduct, "<this>");
        Object isNew = $this$isNewProduct.isNew();
        // areEqual relies on equals, so type and value must both match: Integer 1, Double 1.0,
        // Float 1.0 and the string "1" count, while null, false, "true" or any other value give
        // false.
        return Intrinsics.areEqual(isNew, true) || Intrinsics.areEqual(isNew, 1) || Intrinsics.areEqual(isNew, 1.0d) || Intrinsics.areEqual(isNew, 1.0f) || Intrinsics.areEqual(isNew, "1");
    }

    public static final boolean isNoStock(ProductItem $this$isNoStock) {
        Intrinsics.checkNotNullParameter($this$isNoStock, "<this>");
        String stockRemain = $this$isNoStock.getStockRemain();
        Matcher match = null;
        String trimmed;
        if (stockRemain != null) {
            trimmed = StringsKt.trim(stockRemain).toString();
        } else {
            trimmed = null;
        }
        // A null stock string becomes empty, which holds no digits and so reports no stock.
        if (trimmed == null) {
            trimmed = "";
        }
        // Only the first number, with its sign, is read: " 12.5 kg" is in stock; "0 kg", "0.0" and
        // an oversold "-3 箱" are not.
        Pattern pattern = Pattern.compile("-?\\d+(?:\\.\\d+)?");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(trimmed);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (matcher.find(0)) {
            match = matcher;
        }
        // 没有数字时视为无货
        if (match == null) {
            return true;
        }
        String value = match.group();
        Intrinsics.checkNotNullExpressionValue(value, "group(...)");
        Double number = StringsKt.toDoubleOrNull(value);
        // Any fallback to 0.0 also reports no stock, because the test is <= 0.
        return (number != null ? number.doubleValue() : 0.0) <= 0.0;
    }
}
