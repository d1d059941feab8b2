package com.albezo.agriquery.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fraction fixed at construction; a new instance is remembered whenever the fraction
 * changes.
 */
final class DownloadProgressProvider extends Lambda implements Function0 {
    final float $pct;

    @Override
    public final Float invoke() {
        return Float.valueOf(this.$pct);
    }

    public DownloadProgressProvider(float $pct) {
        super(0);
        this.$pct = $pct;
    }
}
