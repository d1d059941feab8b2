package com.albezo.agriquery.ui.screen;

import a1.j_2;
import a1.k_2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.a_2;

import coil.compose.SubcomposeAsyncImageScope;

import e0.a6_2;

import g0.b_2;
import g0.i_2;
import g0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.q_2;

import u3.f_2;

import y0.k0_2;

/**
 * Content shown by SubcomposeAsyncImage for one image state. It ignores that state and always
 * draws a box aligned by b_2.l that holds a6_2.a with default arguments.
 */
final class ComposableSingletons$DetailScreenKt$10 extends Lambda implements Function4<SubcomposeAsyncImageScope, f_2, Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$10 INSTANCE = new ComposableSingletons$DetailScreenKt$10();

    public ComposableSingletons$DetailScreenKt$10() {
        super(4);
    }

    @Override
    public Unit invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, f_2 state, Composer composer, Integer changed) {
        invoke(subcomposeAsyncImageScope, state, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(SubcomposeAsyncImageScope SubcomposeAsyncImage, f_2 it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // The skip test covers the flags of both the scope and the state. It returns early only
        // when the composer is also skipping.
        if ((changed & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-787803540, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-8.<anonymous> (DetailScreen.kt:541)");
        }
        // Inlined box layout node holding the progress indicator
        i_2 alignment = b_2.l;
        composer.startReplaceableGroup(733328855);
        n_2 modifier = n_2.b;
        k0_2 measurePolicy = q_2.c(alignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        j_2 nodeConstructor = k_2.b;
        ComposableLambda content = a_2.i(modifier);
        // The applier check runs before any node is created, because this box node can only be
        // inserted under a matching applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created only on first insertion. On recomposition the existing node is
        // reused rather than rebuilt.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        // The measure policy and the current composition locals are written into the node before
        // its content is composed, so the child is laid out under the current alignment.
        Updater.set_impl_2(nodeComposer, measurePolicy, k_2.e);
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, k_2.d);
        a1.i_2 setCompositeKeyHash = k_2.f;
        // The key hash is pushed only on insertion or when it differs from the remembered value.
        // An unchanged hash costs no update.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            k0.e_2.D(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        k0.e_2.E(0, content, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Every argument is left at its default. The mask 31 tells the callee to ignore the passed
        // placeholders.
        a6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
        // Closes the trace only when one is in progress, matching the start condition above.
        if (a0.j_2.A(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
