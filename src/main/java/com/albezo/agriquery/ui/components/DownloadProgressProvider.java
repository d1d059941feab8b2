/*
 * Wraps one fixed download fraction as a no-argument function, so a progress indicator can read it
 * through invoke as a boxed Float.
 */
package com.albezo.agriquery.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadProgressProvider extends Lambda implements Function0 {
    final float $progress;

    @Override
    public final Float invoke() {
        return Float.valueOf(this.$progress);
    }

    public DownloadProgressProvider(float $progress) {
        super(0);
        this.$progress = $progress;
    }
}
