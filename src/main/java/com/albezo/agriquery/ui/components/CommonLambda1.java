package com.albezo.agriquery.ui.components;

import a1.j_2;
import a1.k_2;
import a1.l_2;

import androidx.compose.foundation.layout.d_2;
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
import androidx.compose.ui.layout.LayoutKt;

import d3.Intrinsics;

import e0.a6_2;

import g0.b_2;
import g0.i_2;
import g0.n_2;

import k4.Unit;

import s.BoxKt;

import u3.SubcomposeAsyncImageScope;
import u3.f_2;

import w4.Function4;

import x4.Lambda;

import y0.MeasurePolicy;

/**
 * Slot content for SubcomposeAsyncImage: a Box aligned by b_2.l holding one child built from d_2.j
 * with 20.
 */
final class CommonLambda1 extends Lambda implements Function4 {
    public static final CommonLambda1 INSTANCE = new CommonLambda1();

    public CommonLambda1() {
        super(4);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        invoke((SubcomposeAsyncImageScope) p0, (f_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(SubcomposeAsyncImageScope SubcomposeAsyncImage, f_2 it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // Skips only when the change bits masked by 641 equal 128 and the composer allows
        // skipping; otherwise the whole Box is emitted again.
        if (($changed & 641) == 128 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end sit behind the same check, so they always come in pairs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-191314652, $changed, -1, "com.albezo.agriquery.ui.components.ComposableSingletons$CommonKt.lambda-1.<anonymous> (Common.kt:102)");
        }
        i_2 contentAlignment = b_2.l;
        // Starts and ends must stay paired in reverse order: two outer groups, one node and one
        // inner group close in the four calls at the end.
        $composer.startReplaceableGroup(733328855);
        n_2 modifier = n_2.b;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
        $composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        l_2.a.getClass();
        j_2 factory = k_2.b;
        ComposableLambda materializer = LayoutKt.materializerOf(modifier);
        // Fails before any node is created if the applier is not an Applier.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer updaterComposer = Updater.constructor_impl($composer);
        Updater.set_impl_2(updaterComposer, measurePolicy, k_2.e);
        Updater.set_impl_2(updaterComposer, localMap, k_2.d);
        a1.i_2 setCompositeKeyHash = k_2.f;
        // The key hash is applied on insert or when it differs from the remembered value, so
        // unchanged recompositions skip the node update.
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updaterComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updaterComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        // Runs after the measure policy and locals are set and before the child is emitted.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        a6_2.a(d_2.j(modifier, 20), 0L, 2, 0L, 0, $composer, 390, 26);
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
