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
import u3.g0_2;

import y0.k0_2;

/**
 * Loading-state slot content for SubcomposeAsyncImage, going by the receiver name. It emits one
 * layout node holding a single child and reads nothing from the scope or the state.
 */
final class ComposableSingletons$DetailScreenKt$5 extends Lambda implements Function4 {
    /**
     * One shared instance holds no state. ComposableSingletons$DetailScreenKt wraps it as lambda_3
     * under key -1427998001.
     */
    public static final ComposableSingletons$DetailScreenKt$5 INSTANCE = new ComposableSingletons$DetailScreenKt$5();

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Bridge for untyped callers. A wrong argument type throws ClassCastException, and a null
        // flag value throws NullPointerException when it is unboxed.
        invoke((g0_2) scope, (f_2) state, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(g0_2 subcomposeAsyncImageScope, f_2 loadingState, Composer composer, int i) {
        // Both null checks run before any group is started, so a null argument fails without
        // touching the composer.
        Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(loadingState, "it");
        // The body is skipped only when the masked flags equal 128 and the composer can skip. The
        // mask 641 includes bit 0 but 128 does not, so a set bit 0 always forces the body to run.
        if ((i & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must stay equal to the one given to composableLambdaInstance for lambda_3.
            ComposerKt.traceEventStart(-1427998001, i, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-3.<anonymous> (DetailScreen.kt:201)");
        }
        i_2 center = b_2.l;
        composer.startReplaceableGroup(733328855);
        n_2 companion = n_2.b;
        k0_2 measureBlocks = q_2.c(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        j_2 constructor = k_2.b;
        ComposableLambda materializerOf = a_2.i(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Emit the layout node, then apply its measure policy, locals and key hash
        composer.startReusableNode();
        // On first insert a fresh node is created. On recomposition the existing node is reused
        // and only the setters below change it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measureBlocks, k_2.e);
        Updater.set_impl_2(updater, currentCompositionLocalMap, k_2.d);
        a1.i_2 setCompositeKeyHash = k_2.f;
        // The key hash is written on insert or when it differs from the remembered value, so a
        // recomposition with an unchanged hash does no write.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            k0.e_2.D(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        k0.e_2.E(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        a6_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
        if (a0.j_2.A(composer)) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$5() {
        super(4);
    }
}
