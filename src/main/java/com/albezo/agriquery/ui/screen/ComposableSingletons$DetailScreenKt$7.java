/*
 * Builds a small caption row: the row gets padding 10 and 5 and centres its children vertically.
 * The children are a size-14 zoom-in icon, a gap 4 wide and the text "tap to enlarge" in the
 * theme's labelSmall style. It takes no scope, only the composer and change flags, so it fits a
 * two-argument slot. The row node is emitted in the same order as the loading box: capture hash
 * and locals, create or reuse the node, write policy, locals and hash, then emit children. One
 * INSTANCE is wrapped by the holder's lambda_5.
 */
package com.albezo.agriquery.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ZoomInKt;
import androidx.compose.foundation.layout.SpacerKt;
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

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import nodeutil.NodeUtils;

final class ComposableSingletons$DetailScreenKt$7 extends Lambda implements Function2 {
    /**
     * The object holds no state, so this single instance is reused; the holder's lambda_5 wraps
     * it.
     */
    public static final ComposableSingletons$DetailScreenKt$7 INSTANCE = new ComposableSingletons$DetailScreenKt$7();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bridge from the untyped Function2 entry; a non-Composer or non-Number argument throws
        // ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // With no value parameters, only the bits of changed selected by 11 are tested; when they
        // equal 2 and the composer may skip, the earlier output is kept.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1888747236, changed, -1, "com.albezo.agriquery.ui.screen.ComposableSingletons$DetailScreenKt.lambda-5.<anonymous> (DetailScreen.kt:220)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Only this padded modifier goes to the row node; the children below are built from the
        // bare companion, so the padding wraps all three together.
        Modifier p = ComposeCompat.padding(companion, 10, 5);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // Start arrangement packs icon, gap and text from the leading edge, and vertical centring
        // lines up the size-14 icon with the text line whatever its height.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        // The padded modifier is materialized on the row node itself, not on any child.
        ComposableLambda materializerOf = (ComposableLambda) (Object) LayoutKt.materializerOf(p);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Emit the layout node, then apply its measure policy, locals and key hash
        composer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing row node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // On first composition the hash is always written; afterwards only when the remembered
        // value no longer equals the current hash.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            NodeUtils.setCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        // Materialization happens before the children are emitted, so the icon, spacer and text
        // below become the row's children in that order.
        NodeUtils.materialize(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        ImageVector zoomIn = ZoomInKt.getZoomIn(Icons.Filled.INSTANCE);
        // The content description is null because the text beside the icon already says what it
        // does; tint 0L is passed as is.
        Material3Compat.Icon(zoomIn, null, ComposeCompat.size(companion, 14), 0L, composer, 432, 8);
        // A 4-wide gap keeps the icon from touching the text.
        SpacerKt.Spacer(ComposeCompat.width(companion, 4), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
        }
        // labelSmall supplies the caption style. Reading it through consume recomposes the row
        // when the typography changes.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Only the text and the labelSmall style are supplied; every other argument is null, zero
        // or false.
        Material3Compat.Text("点击放大", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 6, 0, 65534);
        // Closes the trace section from the top of the method, but only if the helper returns
        // true.
        if (ComposeUtils.endContentAndIsTracing(composer)) {

            ComposerKt.traceEventEnd();
        }
    }

    public ComposableSingletons$DetailScreenKt$7() {
        // Arity 2 matches the composer and change-flag arguments.
        super(2);
    }
}
