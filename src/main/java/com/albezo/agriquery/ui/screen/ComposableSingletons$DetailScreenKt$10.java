/*
 * Builds the image-loading placeholder by emitting a layout node step by step. It opens groups,
 * gathers the key hash, composition locals and node constructor, then creates or reuses the node.
 * Next it writes the measure policy, locals and key hash, materializes the modifier, and finally
 * emits the indicator. The boxed invoke unboxes the Integer and forwards to the int overload,
 * which performs these steps.
 */
package com.albezo.agriquery.ui.screen;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import composeutil.SkippableUpdater;
import composeutil.ComposeUtils;
import composeutil.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.LayoutKt;

import coil.compose.SubcomposeAsyncImageScope;

import com.albezo.agriquery.ui.compat.Material3Compat;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.BoxKt;

import coil.compose.AsyncImagePainter;

import androidx.compose.ui.layout.MeasurePolicy;
import nodeutil.NodeUtils;

/**
 * Content shown by SubcomposeAsyncImage for one image state. It ignores that state and always
 * draws a centred box that holds a CircularProgressIndicator with default arguments.
 */
final class ComposableSingletons$DetailScreenKt$10 extends Lambda<Unit> implements Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Integer, Unit> {
    public static final ComposableSingletons$DetailScreenKt$10 INSTANCE = new ComposableSingletons$DetailScreenKt$10();

    public ComposableSingletons$DetailScreenKt$10() {
        super(4);
    }

    @Override
    public Unit invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, AsyncImagePainter.State.Loading state, Composer composer, Integer changed) {
        invoke(subcomposeAsyncImageScope, state, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, AsyncImagePainter.State.Loading loadingState, Composer composer, int changed) {
        // Both arguments are null-checked before the skip test, so a null receiver or state throws
        // even when the call could be skipped.
        Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(loadingState, "it");
        // 641 is 512 + 128 + 1. changed = 128 may skip, while 129 sets bit 0 and 640 sets bit 9,
        // so both of those recompose.
        if ((changed & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-787803540, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-8.<anonymous> (DetailScreen.kt:541)");
        }
        // Inlined box layout node holding the progress indicator
        Alignment alignment = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        Modifier.Companion modifier = Modifier.Companion;
        // Centre alignment with propagateMinConstraints false, so the box's minimum constraints
        // are not forced onto the indicator.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // The key hash, locals and constructor are read before the node starts, because the
        // updaters below write them into the node.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializer = (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the composer is inserting and builds a node from the constructor.
        // On recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written when the node is new or the remembered value differs. An
        // unchanged hash on recomposition means no write.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            NodeUtils.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        // Materialization sits after the node's properties are set and before the indicator call,
        // and it uses a SkippableUpdater built from the same composer.
        NodeUtils.materialize(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Mask 31 is 1 + 2 + 4 + 8 + 16, one bit for each of the five arguments before composer,
        // so every one of them takes its default.
        Material3Compat.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
        // Whether the trace section is closed depends on the boolean returned by
        // ComposeUtils.endContentAndIsTracing.
        if (ComposeUtils.endContentAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
