/*
 * Supplies the loading placeholder for the detail screen's asynchronously loaded image: a centered
 * box that shows a circular progress indicator. The Object-typed invoke unboxes its four arguments
 * and hands them to the typed invoke. The typed invoke either skips or builds the box node and
 * then its child. One shared INSTANCE is wrapped by the singleton holder's lambda_3 under
 * -1427998001, the same key passed to traceEventStart here.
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
import coil.compose.SubcomposeAsyncImageScope;

import androidx.compose.ui.layout.MeasurePolicy;
import nodeutil.NodeUtils;

/**
 * Loading-state slot content for SubcomposeAsyncImage. It emits one
 * layout node holding a single child and reads nothing from the scope or the state.
 */
final class ComposableSingletons$DetailScreenKt$5 extends Lambda implements Function4 {
    /**
     * The object holds no state, so this single instance serves every call; the holder's lambda_3
     * wraps exactly this object.
     */
    public static final ComposableSingletons$DetailScreenKt$5 INSTANCE = new ComposableSingletons$DetailScreenKt$5();

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Bridge from the untyped Function4 entry: the casts throw ClassCastException for other
        // argument types, and the Number cast accepts any boxed integer as the change flags.
        invoke((SubcomposeAsyncImageScope) scope, (AsyncImagePainter.State.Loading) state, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope, AsyncImagePainter.State.Loading loadingState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(loadingState, "it");
        // The body is skipped only when the bits of changed selected by 641 equal 128 and the
        // composer reports it may skip; in every other case the box and its child are emitted
        // again.
        if ((changed & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace section opened here is closed at the end of the method only if the helper call
        // there returns true.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1427998001, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-3.<anonymous> (DetailScreen.kt:201)");
        }
        // This alignment goes into the box measure policy, which places the single child in the
        // middle of the box.
        Alignment center = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        Modifier.Companion companion = Modifier.Companion;
        // propagateMinConstraints is false, so the child keeps its own measured size instead of
        // being stretched to the box's minimum constraints.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the current composition locals are captured before the node is emitted,
        // so they can be written into the node below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        // The bare Modifier adds no size or padding, so the box sizes itself to its child.
        ComposableLambda materializerOf = (ComposableLambda) (Object) LayoutKt.materializerOf(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Emit the layout node, then apply its measure policy, locals and key hash
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the node already at this
        // position is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // On first composition inserting is true, so the hash is always written; later it is
        // rewritten only if the remembered value differs, e.g. remembered 42 against a current
        // hash of 42 skips the write.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            NodeUtils.setCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        // The modifier is materialized on the node before the child is emitted, so the indicator
        // below lands inside this box.
        NodeUtils.materialize(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // This is the box's only child; every styling argument is left null or zero.
        Material3Compat.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
        // The helper's boolean result decides whether the trace section opened near the top is
        // closed.
        if (ComposeUtils.endContentAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$5() {
        // Arity 4 matches the scope, state, composer and change-flag arguments.
        super(4);
    }
}
