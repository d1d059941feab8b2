/*
 * Draws the app-update dialog for the current UpdateUiState. UpdateDialog runs one of three
 * branches. A Prompt shows the new version, its notes and a button that calls onStartUpdate, and
 * it honours dismissal only when the update is not forced. A Downloading state shows progress
 * derived from its done and total byte counts, and its dismiss request does nothing. Any other
 * state draws nothing. Nested lambda classes capture the values each dialog slot needs, fmtSize
 * turns byte counts into display text, and UpdateDialogRecomposer lets the composer run
 * UpdateDialog again with the same arguments.
 */
package com.albezo.agriquery.ui.components;

import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import composeutil.SkippableUpdater;
import composeutil.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.albezo.agriquery.util.UpdateManager;

import composeutil.ComposeUtils;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.ButtonKt;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import nodeutil.NodeUtils;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class UpdateDialogKt {
    /**
     * The start group key must match the endRestartGroup below so the composer can restart this
     * call alone when something it read changes.
     */
    // Not annotated @Composable, so that Kotlin (MainActivity) can call it with currentComposer and
    // the flags: the Compose compiler adds its own composer to any call of an annotated method.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void UpdateDialog(UpdateUiState state, Function0 onStartUpdate, Function0 onDismiss, Composer composer, int $changed) {
        // The group is opened before the parameter checks, so the skip path and the drawing path
        // both close through the single endRestartGroup at the end.
        Composer $composer = composer.startRestartGroup(-431500053);
        // $dirty starts from the caller's flags and gets one 3-bit field per parameter: state in
        // the bits masked by 14, onStartUpdate in those masked by 112, and onDismiss in those
        // masked by 896.
        int $dirty = $changed;
        // The state is compared here only when the caller left its field at zero. changed records
        // the argument and yields 4 when it differs from the last composition, or 2 when it
        // matches.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed(state) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            // Callbacks are compared by identity with changedInstance, so a new lambda object
            // marks the call dirty (32 or 256) even if it behaves the same as the old one.
            $dirty |= $composer.changedInstance(onStartUpdate) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // Worked example: with all three arguments unchanged, $dirty is 2+16+128 = 146, and 146 &
        // 731 = 146, so the call is skipped if the composer is skipping. A changed state gives
        // 148, which masks to 144, so the dialog is drawn again.
        if (($dirty & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while tracing is active, and each start is paired with
            // an end before the restart group closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-431500053, $dirty, -1, "com.albezo.agriquery.ui.components.UpdateDialog (UpdateDialog.kt:51)");
            }
            // Exactly one branch runs per composition. Each branch opens its own replaceable group
            // with a distinct key, so when the state changes type, the old branch's slots are
            // replaced rather than reused.
            if (state instanceof UpdateUiState.Prompt) {
                $composer.startReplaceableGroup(-201233542);
                // The info is read once and captured by the title, notes and dismiss-request
                // lambdas, so they all reflect the same update within one composition.
                final UpdateManager.UpdateInfo info = ((UpdateUiState.Prompt) state).getInfo();
                // Content for the dismiss-button slot: a text button that calls onDismiss, with
                // its label taken from a shared singleton lambda.
                final class DismissButtonContent extends Lambda implements Function2 {
                    final Function0<Unit> $onDismiss;

                    public DismissButtonContent(Function0 $onDismiss) {
                        super(2);
                        this.$onDismiss = $onDismiss;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        // This is the generic Function2 entry point. It unboxes the changed flags,
                        // forwards them to the typed invoke, and returns Unit.
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        // This lambda has no parameters of its own, so it keeps its previous
                        // output when its flags under mask 11 equal 2 and the composer is
                        // skipping.
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(457565286, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:72)");
                        }
                        ButtonKt.TextButton(this.$onDismiss, null, false, null, null, null, null, null, null, ComposableSingletons$UpdateDialogKt.INSTANCE.getLambda_1$app_release(), $composer2, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // A forced update offers no dismiss button.
                ComposableLambda dismissContent = info.getForce() ? null : ComposableLambdaKt.composableLambda($composer, 457565286, true, new DismissButtonContent(onDismiss));
                // Remembers the dismiss-request lambda, so the dialog receives the same instance
                // across recompositions until one of its inputs changes.
                $composer.startReplaceableGroup(-201233446);
                // The stored lambda is stale when onDismiss was flagged as a new instance (its
                // field equals 256) or when info differs from the remembered one.
                boolean invalid$iv = (($dirty & 896) == 256) | $composer.changed(info);
                Object it$iv = $composer.rememberedValue();
                // Composer.Companion.getEmpty() marks a slot that holds nothing yet, so the first
                // composition always builds and stores the lambda.
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    final class DismissWhenOptional extends Lambda implements Function0 {
                        final UpdateManager.UpdateInfo $info;
                        final Function0<Unit> $onDismiss;

                        public DismissWhenOptional(UpdateManager.UpdateInfo $info, Function0 $onDismiss) {
                            super(0);
                            this.$info = $info;
                            this.$onDismiss = $onDismiss;
                        }

                        /**
                         * Serves as the dialog's dismiss request. For a forced update it does
                         * nothing, so requests to close the dialog are ignored and onDismiss never
                         * runs.
                         */
                        public final void onDismissIfOptional() {
                            if (!this.$info.getForce()) {
                                this.$onDismiss.invoke();
                            }
                        }

                        @Override
                        public Object invoke() {
                            onDismissIfOptional();
                            return Unit.INSTANCE;
                        }
                    }
                    Object value$iv = new DismissWhenOptional(info, onDismiss);
                    $composer.updateRememberedValue(value$iv);
                    it$iv = value$iv;
                }
                // The cast holds because this slot only ever stores DismissWhenOptional instances.
                Function0 onDismissAction = (Function0) it$iv;
                $composer.endReplaceableGroup();
                // Content for the confirm slot: a text button that calls onStartUpdate, with its
                // label taken from a shared singleton lambda.
                final class UpdateButtonContent extends Lambda implements Function2 {
                    final Function0<Unit> $onStartUpdate;

                    public UpdateButtonContent(Function0 $onStartUpdate) {
                        super(2);
                        this.$onStartUpdate = $onStartUpdate;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1214004923, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:67)");
                        }
                        ButtonKt.TextButton(this.$onStartUpdate, null, false, null, null, null, null, null, null, ComposableSingletons$UpdateDialogKt.INSTANCE.getLambda_2$app_release(), $composer2, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Content for the title slot: a fixed prefix followed directly by the version
                // name, with no separator added between them.
                final class TitleContent extends Lambda implements Function2 {
                    final UpdateManager.UpdateInfo $info;

                    public TitleContent(UpdateManager.UpdateInfo $info) {
                        super(2);
                        this.$info = $info;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1985729727, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:57)");
                        }
                        Material3Compat.Text(ComposeUtils.concat("发现新版本 v", this.$info.getVersionName()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Note content shown in a column. If the note is blank, a fixed fallback message is
                // shown in its place.
                final class NotesContent extends Lambda implements Function2 {
                    final UpdateManager.UpdateInfo $info;

                    public NotesContent(UpdateManager.UpdateInfo $info) {
                        super(2);
                        this.$info = $info;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2116306368, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:59)");
                        }
                        // The notes scroll vertically using a remembered ScrollState, so long
                        // notes can be read inside the dialog and the scroll position survives
                        // recomposition.
                        Modifier scrollable = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, $composer2, 0, 1), true, null, false);
                        UpdateManager.UpdateInfo info = this.$info;
                        // The column is built by hand in this order: open groups, emit or reuse a
                        // layout node, set its measure policy, locals and key hash, then compose
                        // its children. Each start must later be closed in reverse order.
                        $composer2.startReplaceableGroup(-483455358);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
                        $composer2.startReplaceableGroup(-1323940314);
                        int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                        CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
                        Function0<ComposeUiNode> factory$iv = ComposeUiNode.Companion.getConstructor();
                        ComposableLambda materialized$iv = (ComposableLambda) (Object) LayoutKt.materializerOf(scrollable);
                        // A layout node can only be emitted into a UI applier. Any other applier
                        // is reported through invalidApplier before a node is created.
                        if (!($composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer2.startReusableNode();
                        // On first composition a new layout node is built from the factory. On
                        // recomposition the existing node is reused in place.
                        if ($composer2.getInserting()) {
                            $composer2.createNode(factory$iv);
                        } else {
                            $composer2.useNode();
                        }
                        Composer $this$Updater$iv$iv = Updater.constructor_impl($composer2);
                        Updater.set_impl($this$Updater$iv$iv, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl($this$Updater$iv$iv, localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is written only when the node is new or the hash
                        // differs from the remembered one, so an unchanged hash causes no write.
                        if ($this$Updater$iv$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv$iv.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                            NodeUtils.setCompositeKeyHash(compositeKeyHash$iv, $this$Updater$iv$iv, compositeKeyHash$iv, setCompositeKeyHash$iv$iv);
                        }
                        NodeUtils.materialize(0, materialized$iv, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
                        String note = info.getNote();
                        // isBlank also treats notes that are only whitespace, such as "  \n", as
                        // empty, so those notes get the fallback text too.
                        if (StringsKt.isBlank(note)) {
                            note = "有新版本可用，建议更新后使用。";
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                        }
                        // Reads the theme typography directly from its composition local, as the
                        // MaterialTheme getter does. The surrounding trace pair matches that
                        // getter.
                        Typography typography = (Typography) $composer2.consume(TypographyKt.getLocalTypography());
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        Material3Compat.Text(note, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), $composer2, 0, 0, 65534);
                        // The result of this helper decides whether the trace event opened at the
                        // top of this lambda is ended.
                        if (ComposeUtils.endContentAndIsTracing($composer2)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Each composableLambda key equals the id used in that lambda's own trace start
                // and never changes, so the composer can match each slot's lambda across
                // recompositions.
                ComposableLambda confirmContent = ComposableLambdaKt.composableLambda($composer, 1214004923, true, new UpdateButtonContent(onStartUpdate));
                ComposableLambda titleContent = ComposableLambdaKt.composableLambda($composer, 1985729727, true, new TitleContent(info));
                ComposableLambda textContent = ComposableLambdaKt.composableLambda($composer, -2116306368, true, new NotesContent(info));
                // Dismiss requests go through the remembered DismissWhenOptional. When the update
                // is forced, dismissContent is null, so the dismiss-button slot stays empty.
                Material3Compat.AlertDialog(onDismissAction, (Function2) confirmContent, null, (Function2) dismissContent, null, (Function2) titleContent, (Function2) textContent, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1769520, 0, 16276);
                $composer.endReplaceableGroup();
            } else if (state instanceof UpdateUiState.Downloading) {
                $composer.startReplaceableGroup(-201232615);
                UpdateUiState.Downloading downloading = (UpdateUiState.Downloading) state;
                // coerceIn keeps the fraction between 0 and 1. For example, done 3000 over total
                // 2048 (about 1.46) becomes 1.0, and a negative done becomes 0.
                long total = downloading.getTotal();
                // When total is 0 or less the division is skipped and progress is 0. Example: done 512,
                // total 2048 gives 0.25.
                float progress = total > 0L ? RangesKt.coerceIn((float) downloading.getDone() / total, 0.0f, 1.0f) : 0.0f;
                // Content for the title slot while downloading. The cast to Downloading holds
                // because this class is only built inside the Downloading branch.
                final class DownloadingTitleContent extends Lambda implements Function2 {
                    final UpdateUiState $state;

                    public DownloadingTitleContent(UpdateUiState $state) {
                        super(2);
                        this.$state = $state;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-95314954, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:83)");
                        }
                        Material3Compat.Text(ComposeUtils.concat("正在下载 v", ((UpdateUiState.Downloading) this.$state).getInfo().getVersionName()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Captures total and progress as computed in this composition. When total > 0 it shows
                // a progress row with percent and sizes; otherwise it shows the downloaded amount
                // alone. A fixed hint follows in both cases.
                final class DownloadingContent extends Lambda implements Function2 {
                    final long $total;
                    final UpdateUiState $state;
                    final float $progress;

                    public DownloadingContent(long $total, float $progress, UpdateUiState $state) {
                        super(2);
                        this.$total = $total;
                        this.$progress = $progress;
                        this.$state = $state;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer $composer2, int $changed) {
                        if (($changed & 11) == 2 && $composer2.getSkipping()) {
                            $composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(627975479, $changed, -1, "com.albezo.agriquery.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:85)");
                        }
                        // A full-width column holds either progress row plus the hint that follows
                        // both.
                        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // The captured fields are copied to locals, and only these locals are read
                        // inside the column.
                        final long total = this.$total;
                        final float progress = this.$progress;
                        final UpdateUiState state = this.$state;
                        $composer2.startReplaceableGroup(-483455358);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
                        $composer2.startReplaceableGroup(-1323940314);
                        int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                        CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
                        Function0<ComposeUiNode> factory$iv = ComposeUiNode.Companion.getConstructor();
                        ComposableLambda materialized$iv = (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
                        if (!($composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer2.startReusableNode();
                        if ($composer2.getInserting()) {
                            $composer2.createNode(factory$iv);
                        } else {
                            $composer2.useNode();
                        }
                        Composer $this$Updater$iv$iv = Updater.constructor_impl($composer2);
                        // The setters are kept in locals because the row below applies the same
                        // measure-policy and locals setters to its own node.
                        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl($this$Updater$iv$iv, columnMeasurePolicy, setMeasurePolicy);
                        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl($this$Updater$iv$iv, localMap$iv, setLocalMap);
                        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if ($this$Updater$iv$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv$iv.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                            NodeUtils.setCompositeKeyHash(compositeKeyHash$iv, $this$Updater$iv$iv, compositeKeyHash$iv, setCompositeKeyHash$iv$iv);
                        }
                        NodeUtils.materialize(0, materialized$iv, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
                        // Both rows use this vertical alignment, so their children line up on the
                        // row's center.
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Same test as for progress. With an unknown total no percentage or total size
                        // is shown, since neither can be computed.
                        if (total > 0L) {
                            $composer2.startReplaceableGroup(-1484289134);
                            $composer2.startReplaceableGroup(-1484289036);
                            // Keyed on progress, so a new DownloadProgressProvider is stored whenever the
                            // fraction changes and onProgress never returns an old value.
                            boolean changed = $composer2.changed(progress);
                            Object it$iv = $composer2.rememberedValue();
                            if (changed || it$iv == Composer.Companion.getEmpty()) {
                                // A new provider holds the current fraction, and storing it here
                                // lets the next composition compare against it.
                                it$iv = new DownloadProgressProvider(progress);
                                $composer2.updateRememberedValue(it$iv);
                            }
                            Function0 onProgress = (Function0) it$iv;
                            $composer2.endReplaceableGroup();
                            // A full-width bar of height 8, followed by a spacer of the same
                            // height before the text row.
                            Modifier modifier2 = ComposeCompat.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 8.0f);
                            Material3Compat.LinearProgressIndicator(onProgress, modifier2, 0L, 0L, 0, $composer2, 48, 28);
                            SpacerKt.Spacer(ComposeCompat.height(Modifier.Companion, 8.0f), $composer2, 6);
                            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                            // SpaceBetween places the percentage at the start of the row and the
                            // size text at its end.
                            Arrangement.Horizontal spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                            $composer2.startReplaceableGroup(693286680);
                            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, $composer2, 54);
                            $composer2.startReplaceableGroup(-1323940314);
                            int compositeKeyHash$iv2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                            CompositionLocalMap localMap$iv2 = $composer2.getCurrentCompositionLocalMap();
                            ComposableLambda materialized$iv2 = (ComposableLambda) (Object) LayoutKt.materializerOf(rowModifier);
                            if (!($composer2.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            $composer2.startReusableNode();
                            if ($composer2.getInserting()) {
                                // The layout-node factory taken for the column also serves this
                                // row, since both are plain layout nodes.
                                $composer2.createNode(factory$iv);
                            } else {
                                $composer2.useNode();
                            }
                            // ComposeUtils.updateNode returns the composer that is then used for
                            // the key-hash check, which the column performs by hand.
                            Composer $this$Updater$iv$iv2 = ComposeUtils.updateNode($composer2, rowMeasurePolicy, setMeasurePolicy, localMap$iv2, setLocalMap);
                            if ($this$Updater$iv$iv2.getInserting() || !Intrinsics.areEqual($this$Updater$iv$iv2.rememberedValue(), Integer.valueOf(compositeKeyHash$iv2))) {
                                NodeUtils.setCompositeKeyHash(compositeKeyHash$iv2, $this$Updater$iv$iv2, compositeKeyHash$iv2, setCompositeKeyHash$iv$iv);
                            }
                            NodeUtils.materialize(0, materialized$iv2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
                            // The percentage is truncated, not rounded: progress 0.257 gives 25.7
                            // and shows "25%". Because progress is clamped, the text stays between
                            // "0%" and "100%".
                            String percentText = ((int) (progress * 100)) + "%";
                            TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography($composer2, 0).getTitleMedium();
                            Material3Compat.Text(percentText, null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, $composer2, 196608, 0, 65502);
                            // Example: done 524288 and total 2097152 give "512 KB / 2.0 MB".
                            String sizeText = fmtSize(((UpdateUiState.Downloading) state).getDone()) + " / " + fmtSize(total);
                            TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography($composer2, 0).getBodySmall();
                            Material3Compat.Text(sizeText, null, Material3Compat.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme($composer2, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, $composer2, 0, 0, 65530);
                            // These end calls close the row's content, its node and the groups
                            // opened in this branch, in reverse order. A missing or extra call
                            // would leave the composer's groups unbalanced.
                            $composer2.endReplaceableGroup();
                            $composer2.endNode();
                            $composer2.endReplaceableGroup();
                            $composer2.endReplaceableGroup();
                            $composer2.endReplaceableGroup();
                        } else {
                            // Total size unknown: show a spinner and the downloaded amount only.
                            $composer2.startReplaceableGroup(-1484287819);
                            $composer2.startReplaceableGroup(693286680);
                            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
                            $composer2.startReplaceableGroup(-1323940314);
                            int compositeKeyHash$iv3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                            CompositionLocalMap localMap$iv3 = $composer2.getCurrentCompositionLocalMap();
                            // The plain Modifier serves as the row's modifier and also as the base
                            // for the spinner's size modifier.
                            Modifier.Companion rowModifier = Modifier.Companion;
                            ComposableLambda materialized$iv3 = (ComposableLambda) (Object) LayoutKt.materializerOf(rowModifier);
                            if (!($composer2.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            $composer2.startReusableNode();
                            if ($composer2.getInserting()) {
                                $composer2.createNode(factory$iv);
                            } else {
                                $composer2.useNode();
                            }
                            Composer $this$Updater$iv$iv3 = ComposeUtils.updateNode($composer2, rowMeasurePolicy2, setMeasurePolicy, localMap$iv3, setLocalMap);
                            if ($this$Updater$iv$iv3.getInserting() || !Intrinsics.areEqual($this$Updater$iv$iv3.rememberedValue(), Integer.valueOf(compositeKeyHash$iv3))) {
                                NodeUtils.setCompositeKeyHash(compositeKeyHash$iv3, $this$Updater$iv$iv3, compositeKeyHash$iv3, setCompositeKeyHash$iv$iv);
                            }
                            NodeUtils.materialize(0, materialized$iv3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
                            // The spinner gets a fixed size of 18, and a spacer of width 10
                            // separates it from the text.
                            Modifier modifier6 = ComposeCompat.size(rowModifier, 18);
                            Material3Compat.CircularProgressIndicator(modifier6, 0L, 2, 0L, 0, $composer2, 390, 26);
                            SpacerKt.Spacer(ComposeCompat.width(Modifier.Companion, 10), $composer2, 6);
                            // Example: done 1536 shows the fixed prefix followed by "2 KB", while
                            // a done of 0 or less shows "0 B".
                            String downloadedText = ComposeUtils.concat("已下载 ", fmtSize(((UpdateUiState.Downloading) state).getDone()));
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                            }
                            Typography typography = (Typography) $composer2.consume(TypographyKt.getLocalTypography());
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            TextStyle bodyMedium = typography.getBodyMedium();
                            Material3Compat.Text(downloadedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, $composer2, 0, 0, 65534);
                            // Closes in the same reverse order as the other branch, so both
                            // branches leave the composer at the same depth before the shared
                            // hint.
                            $composer2.endReplaceableGroup();
                            $composer2.endNode();
                            $composer2.endReplaceableGroup();
                            $composer2.endReplaceableGroup();
                            $composer2.endReplaceableGroup();
                        }
                        // Runs after either branch: a gap of 10, then the fixed hint in the
                        // body-small style with the onSurfaceVariant color.
                        SpacerKt.Spacer(ComposeCompat.height(Modifier.Companion, 10), $composer2, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                        }
                        Typography typography = (Typography) $composer2.consume(TypographyKt.getLocalTypography());
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextStyle hintStyle = typography.getBodySmall();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                        }
                        ColorScheme colorScheme = (ColorScheme) $composer2.consume(ColorSchemeKt.getLocalColorScheme());
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        Material3Compat.Text("下载完成后将自动打开安装界面", null, Material3Compat.getOnSurfaceVariant(colorScheme), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, $composer2, 6, 0, 65530);
                        if (ComposeUtils.endContentAndIsTracing($composer2)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // The title lambda gets the whole state, while the text lambda gets total and
                // progress as already computed in this composition.
                ComposableLambda titleContent = ComposableLambdaKt.composableLambda($composer, -95314954, true, new DownloadingTitleContent(state));
                ComposableLambda textContent = ComposableLambdaKt.composableLambda($composer, 627975479, true, new DownloadingContent(total, progress, state));
                // Dismiss requests go to NoOpAction, so they have no effect while downloading. The
                // confirm slot uses a shared singleton lambda, and the dismiss slot is null.
                Material3Compat.AlertDialog(NoOpAction.INSTANCE, ComposableSingletons$UpdateDialogKt.INSTANCE.getLambda_3$app_release(), null, null, null, (Function2) titleContent, (Function2) textContent, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1769526, 0, 16284);
                $composer.endReplaceableGroup();
            } else {
                // Any other state draws nothing. The empty group with its own key still marks this
                // branch, so moving between a drawing state and this one replaces the dialog's
                // slots.
                $composer.startReplaceableGroup(-201229845);
                $composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, it stores a lambda that calls UpdateDialog again with
        // the same arguments, so this call can recompose on its own.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new UpdateDialogRecomposer(state, onStartUpdate, onDismiss, $changed));
        }
    }

    /**
     * Formats a byte count using 1024-based units. A count of 0 or less gives "0 B", a count under
     * 1024 prints whole bytes, a count under 1048576 prints whole kilobytes, and anything larger
     * prints megabytes with one decimal.
     */
    private static final String fmtSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1048576) {
            // %.0f rounds half up, so 1536 bytes (1.5 KB) shows as "2 KB".
            String kilobytes = String.format("%.0f KB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1024.0d)}, 1));
            return kilobytes;
        }
        // Example: 5242880 bytes gives 5.0 and prints "5.0 MB". String.format uses the default
        // locale, which decides the decimal separator.
        String megabytes = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf((bytes / 1024.0d) / 1024.0d)}, 1));
        return megabytes;
    }

    /**
     * A restart lambda that holds one UpdateDialog call's arguments and the caller's original
     * flags, so the composer can run exactly that call again.
     */
    static final class UpdateDialogRecomposer extends Lambda implements Function2 {
        final int $$changed;
        final Function0 $onDismiss;
        final Function0 $onStartUpdate;
        final UpdateUiState $state;

        public UpdateDialogRecomposer(UpdateUiState $state, Function0 $onStartUpdate, Function0 $onDismiss, int $$changed) {
            super(2);
            this.$state = $state;
            this.$onStartUpdate = $onStartUpdate;
            this.$onDismiss = $onDismiss;
            this.$$changed = $$changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // The stored flags get bit 0 set and pass through updateChangedFlags before the call,
            // so the rerun starts from the caller's flags rather than from the computed $dirty.
            UpdateDialogKt.UpdateDialog(this.$state, this.$onStartUpdate, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }
}
