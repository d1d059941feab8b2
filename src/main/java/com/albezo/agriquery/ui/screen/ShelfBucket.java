/*
 * Defines five buckets, each pairing a lowercase key string with a display label. getEntries hands
 * out one list of all constants, built once from values() in declaration order, with ALL first.
 */
package com.albezo.agriquery.ui.screen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShelfBucket {
    ALL("all", "全部"),
    EXPIRED("expired", "已过期"),
    M1("m1", "≤1 月"),
    M3("m3", "≤3 月"),
    M6("m6", "≤6 月");

    private static final EnumEntries<ShelfBucket> entries = EnumEntriesKt.enumEntries(values());
    private final String key;
    private final String label;

    private ShelfBucket(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static EnumEntries<ShelfBucket> getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }
}
