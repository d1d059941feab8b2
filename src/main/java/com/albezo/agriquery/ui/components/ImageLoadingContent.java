/*
 * Draws the loading state of an async image by opening a Box layout node directly through the
 * composer, giving it a centre-aligned measure policy and the current composition locals, then
 * emitting one progress indicator inside it. The body is a fixed run of paired composer calls, so
 * every start must meet its end in reverse order.
 */
package com.albezo.agriquery.ui.components;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import composeutil.SkippableUpdater;
import composeutil.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.internal.Intrinsics;

import com.albezo.agriquery.ui.compat.Material3Compat;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;

import coil.compose.SubcomposeAsyncImageScope;
import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.MeasurePolicy;


/**
 * Slot content for SubcomposeAsyncImage: a centred Box holding one child, a CircularProgressIndicator
 * of size 20.
 */
final class ImageLoadingContent extends Lambda implements Function4 {
    /**
     * One stateless instance is shared; CommonKt wraps it as lambda_1.
     */
    public static final ImageLoadingContent INSTANCE = new ImageLoadingContent();

    public ImageLoadingContent() {
        super(4);
    }

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Casts the generic arguments to their real types, runs the typed body and returns Unit.
        invoke((SubcomposeAsyncImageScope) scope, (AsyncImagePainter.State.Loading) state, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, AsyncImagePainter.State.Loading loadingState, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(loadingState, "it");
        // When the changed-flags test passes and the composer is skipping, the whole body is
        // skipped; skipToGroupEnd keeps the composer's group position consistent.
        if (($changed & 641) == 128 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-191314652, $changed, -1, "com.albezo.agriquery.ui.components.ComposableSingletons$CommonKt.lambda-1.<anonymous> (Common.kt:102)");
        }
        Alignment contentAlignment = Alignment.Companion.getCenter();
        $composer.startReplaceableGroup(733328855);
        Modifier.Companion modifier = Modifier.Companion;
        // The policy is remembered, so it is rebuilt only when the centre alignment or the false
        // min-constraints flag changes.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
        $composer.startReplaceableGroup(-1323940314);
        // Read before the node starts, so both describe this call site and can be written onto the
        // node below.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializer = (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
        // Stops through invalidApplier unless the composer is driving a node tree.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A node is created only on first composition; on recomposition the existing node is
        // reused and just its properties are updated.
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer updaterComposer = Updater.constructor_impl($composer);
        Updater.set_impl(updaterComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl(updaterComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when the remembered value differs; an
        // unchanged hash on recomposition skips the apply.
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updaterComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updaterComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        // Applies the plain Modifier to the node before its child is emitted.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        // Only the child is sized to 20; the Box itself keeps the plain Modifier.
        Material3Compat.CircularProgressIndicator(ComposeCompat.size(modifier, 20), 0L, 2, 0L, 0, $composer, 390, 26);
        $composer.endReplaceableGroup();
        // endNode closes startReusableNode, then the two outer groups close in reverse order of
        // opening; dropping or reordering any of them leaves the composer's groups unbalanced.
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
