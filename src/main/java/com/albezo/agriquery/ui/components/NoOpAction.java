/*
 * A singleton no-argument function whose invoke does nothing and returns Unit. It is passed where
 * a callback is required but no action should follow, such as the downloading dialog's dismiss
 * request.
 */
package com.albezo.agriquery.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void doNothing() {
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
