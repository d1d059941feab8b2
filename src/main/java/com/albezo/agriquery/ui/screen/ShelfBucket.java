package com.albezo.agriquery.ui.screen;

import c3.a_2;

/**
 * Declaration order sets the list order. key is the stable identifier and label is only display
 * text.
 */
public enum ShelfBucket {
    ALL("all", "全部"),
    EXPIRED("expired", "已过期"),
    M1("m1", "≤1 月"),
    M3("m3", "≤3 月"),
    M6("m6", "≤6 月");

    private static final r4.a_2 entries = a_2.s(values());
    private final String key;
    private final String label;

    private ShelfBucket(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static r4.a_2 getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }
}
