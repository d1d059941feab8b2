/*
 * Renders the whole app UI from state the caller owns: AppRoot wraps everything in AgriTheme, and
 * RootContent then shows the login screen, the detail screen or a Scaffold with a bottom
 * navigation bar. Each nested lambda class captures the slice of AppRoot's arguments it needs and
 * passes it down. BottomBar and NavBarContent build one item per TabDef entry, and MainContent
 * puts the screen for the current tab into a Box padded by the Scaffold. Clicks only report a tab
 * index, a product id, or null to close the detail, through the caller's callbacks. Nothing
 * changes on screen until the caller recomposes AppRoot with the new value. Callback wrappers are
 * remembered so their identity holds until the wrapped callback instance changes.
 */
package com.albezo.agriquery.ui;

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
import composeutil.ComposeUtils;
import composeutil.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.albezo.agriquery.data.SessionManager;
import com.albezo.agriquery.ui.screen.CategoryScreenKt;
import com.albezo.agriquery.ui.screen.DetailScreenKt;
import com.albezo.agriquery.ui.screen.LoginScreenKt;
import com.albezo.agriquery.ui.screen.MineScreenKt;
import com.albezo.agriquery.ui.screen.SalesScreenKt;
import com.albezo.agriquery.ui.screen.SearchScreenKt;
import com.albezo.agriquery.ui.screen.ShelfScreenKt;
import com.albezo.agriquery.ui.theme.ThemeKt;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import nodeutil.NodeUtils;

/**
 * Holds the root composable plus the lambda classes that make up its nested content slots, one
 * class per slot or callback.
 */
public final class AppNavKt {
    /**
     * Renders the app from state the caller owns: login state, tab, open detail id and alert
     * target all arrive as arguments, and every change goes back out through a callback. Logged
     * out shows login only. A non-null detailId shows the detail screen. Otherwise the tabbed
     * layout is shown.
     */
    // Not annotated @Composable, so that Kotlin (MainActivity) can call it with currentComposer and
    // the flags: the Compose compiler adds its own composer to any call of an annotated method.
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AppRoot(final SessionManager session, final boolean loggedIn, final String username, final String role, final String versionName, final int versionCode, final int tabIndex, final Function1 onTabChange, final Integer detailId, final Function1 onDetailChange, int alertOpenSeq, final String alertTargetBillNo, final Function2 onLoggedIn, final Function0 onLogout, final Function0 onCheckUpdate, final Function0 onOpenNotifySettings, final Function1 onShareImage, Composer $composer, final int $changed, final int $changed1, final int $default) {
        // $dirty carries the change flags of the first ten parameters (session through
        // onDetailChange), three bits each above bit 0. $dirty1 carries the remaining seven
        // (alertOpenSeq through onShareImage), because one int holds only ten three-bit slots.
        int $dirty;
        int $dirty1;
        String alertTargetBillNo2;
        // Fails fast on a null for any non-nullable argument before a composer group is opened.
        // detailId and alertTargetBillNo are left out because null is a meaningful value for both.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(onTabChange, "onTabChange");
        Intrinsics.checkNotNullParameter(onDetailChange, "onDetailChange");
        Intrinsics.checkNotNullParameter(onLoggedIn, "onLoggedIn");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onCheckUpdate, "onCheckUpdate");
        Intrinsics.checkNotNullParameter(onOpenNotifySettings, "onOpenNotifySettings");
        Intrinsics.checkNotNullParameter(onShareImage, "onShareImage");
        // The key identifies this call site. The group must be closed by endRestartGroup on every
        // path, including the skip path, or the composer's group stack goes out of balance.
        Composer $composer3 = $composer.startRestartGroup(8474860);
        int $dirty3 = $changed;
        int $dirty12 = $changed1;
        // Each parameter follows the same pattern. If its $default bit is set, the slot is marked
        // static (6). If the caller left the slot uncertain (bits zero), the composer compares the
        // value with the stored one: 4 means different, 2 means same. Flags already supplied by
        // the caller are kept as they are.
        if (($default & 1) != 0) {
            $dirty3 |= 6;
        } else if (($changed & 14) == 0) {
            $dirty3 |= $composer3.changed(session) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty3 |= 48;
        } else if (($changed & 112) == 0) {
            $dirty3 |= $composer3.changed(loggedIn) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty3 |= 384;
        } else if (($changed & 896) == 0) {
            $dirty3 |= $composer3.changed(username) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty3 |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty3 |= $composer3.changed(role) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty3 |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty3 |= $composer3.changed(versionName) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty3 |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty3 |= $composer3.changed(versionCode) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty3 |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty3 |= $composer3.changed(tabIndex) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty3 |= 12582912;
        } else if (($changed & 29360128) == 0) {
            // Function arguments go through changedInstance, which compares by identity, so a
            // fresh lambda instance counts as a change even if it behaves the same.
            $dirty3 |= $composer3.changedInstance(onTabChange) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty3 |= 100663296;
        } else if (($changed & 234881024) == 0) {
            $dirty3 |= $composer3.changed(detailId) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty3 |= 805306368;
        } else if (($changed & 1879048192) == 0) {
            $dirty3 |= $composer3.changedInstance(onDetailChange) ? 536870912 : 268435456;
        }
        $dirty = $dirty3;
        // The second word reads the incoming $changed1. The alertOpenSeq slot is computed into
        // $dirty1 with a plain assignment, so the caller's other flags in $changed1 are carried
        // over in every branch.
        if (($default & 1024) != 0) {
            $dirty1 = $dirty12 | 6;
        } else if (($dirty12 & 14) == 0) {
            $dirty1 = $dirty12 | ($composer3.changed(alertOpenSeq) ? 4 : 2);
        } else {
            $dirty1 = $dirty12;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($dirty12 & 112) == 0) {
            $dirty1 |= $composer3.changed(alertTargetBillNo) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($dirty12 & 896) == 0) {
            $dirty1 |= $composer3.changedInstance(onLoggedIn) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($dirty12 & 7168) == 0) {
            $dirty1 |= $composer3.changedInstance(onLogout) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($dirty12 & 57344) == 0) {
            $dirty1 |= $composer3.changedInstance(onCheckUpdate) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($dirty12 & 458752) == 0) {
            $dirty1 |= $composer3.changedInstance(onOpenNotifySettings) ? 131072 : 65536;
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($dirty12 & 3670016) == 0) {
            $dirty1 |= $composer3.changedInstance(onShareImage) ? 1048576 : 524288;
        }
        // The body is skipped only if every slot in both words has its "same" bit set, none has
        // the unstable bit, the force bit is clear, and the composer allows skipping. Example: if
        // only tabIndex differs, its slot holds 1048576 (4<<18) instead of 524288, so $dirty &
        // 1533916891 no longer equals 306783378 and the body runs.
        if ((1533916891 & $dirty) == 306783378 && (2995931 & $dirty1) == 599186 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            // On skip the defaults are not applied, so the restart lambda below receives
            // alertTargetBillNo exactly as passed.
            alertTargetBillNo2 = alertTargetBillNo;
        } else {
            // Defaults: alertOpenSeq = 0, alertTargetBillNo = null
            if (($default & 1024) != 0) {
                alertOpenSeq = 0;
            }
            if (($default & 2048) != 0) {
                alertTargetBillNo2 = null;
            } else {
                alertTargetBillNo2 = alertTargetBillNo;
            }
            // Tracing only runs while a trace is active. The string is the source tag shown in
            // trace tools.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(8474860, $dirty, $dirty1, "com.albezo.agriquery.ui.AppRoot (AppNav.kt:75)");
            }
            // composableLambda keyed 879337868 keeps one lambda instance across recompositions and
            // swaps in the new RootContent, so AgriTheme sees a stable content parameter. The 48
            // flags that content parameter as static.
            ThemeKt.AgriTheme(false, ComposableLambdaKt.composableLambda($composer3, 879337868, true, new RootContent(loggedIn, session, onLoggedIn, detailId, onDetailChange, onShareImage, tabIndex, onTabChange, role, username, onLogout, alertOpenSeq, alertTargetBillNo2, versionName, versionCode, onCheckUpdate, onOpenNotifySettings)), $composer3, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Copies go into final locals so the restart lambda captures the values this pass actually
        // used, after defaults.
        final int alertOpenSeq2 = alertOpenSeq;
        final String alertTargetBillNo3 = alertTargetBillNo2;
        // endRestartGroup returns null when nothing read in this scope can invalidate it. In that
        // case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs AppRoot with the same arguments on recomposition
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    // $changed | 1 sets the force bit, so a restarted call always runs its body
                    // instead of skipping. $changed1 needs no force bit because only the first
                    // word carries it.
                    AppNavKt.AppRoot(session, loggedIn, username, role, versionName, versionCode, tabIndex, onTabChange, detailId, onDetailChange, alertOpenSeq2, alertTargetBillNo3, onLoggedIn, onLogout, onCheckUpdate, onOpenNotifySettings, onShareImage, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The themed body. Its fields are a snapshot of one AppRoot call, and it picks the layout in a
     * fixed order: login first, then detail, then tabs.
     */
    static final class RootContent extends Lambda implements Function2 {
        final boolean $loggedIn;
        final SessionManager $session;
        final Function2 $onLoggedIn;
        final Integer $detailId;
        final Function1 $onDetailChange;
        final Function1 $onShareImage;
        final int $tabIndex;
        final Function1 $onTabChange;
        final String $role;
        final String $username;
        final Function0 $onLogout;
        final int $alertOpenSeq;
        final String $alertTargetBillNo;
        final String $versionName;
        final int $versionCode;
        final Function0 $onCheckUpdate;
        final Function0 $onOpenNotifySettings;

        RootContent(boolean $loggedIn, SessionManager $session, Function2 $onLoggedIn, Integer $detailId, Function1 $onDetailChange, Function1 $onShareImage, int $tabIndex, Function1 $onTabChange, String $role, String $username, Function0 $onLogout, int $alertOpenSeq, String $alertTargetBillNo, String $versionName, int $versionCode, Function0 $onCheckUpdate, Function0 $onOpenNotifySettings) {
            // The arity passed to Lambda is 2, matching Function2's (composer, changed) arguments.
            super(2);
            this.$loggedIn = $loggedIn;
            this.$session = $session;
            this.$onLoggedIn = $onLoggedIn;
            this.$detailId = $detailId;
            this.$onDetailChange = $onDetailChange;
            this.$onShareImage = $onShareImage;
            this.$tabIndex = $tabIndex;
            this.$onTabChange = $onTabChange;
            this.$role = $role;
            this.$username = $username;
            this.$onLogout = $onLogout;
            this.$alertOpenSeq = $alertOpenSeq;
            this.$alertTargetBillNo = $alertTargetBillNo;
            this.$versionName = $versionName;
            this.$versionCode = $versionCode;
            this.$onCheckUpdate = $onCheckUpdate;
            this.$onOpenNotifySettings = $onOpenNotifySettings;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // The generic bridge unboxes the changed flags and delegates to the typed invoke.
            // Every lambda class here follows this pattern.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            // Mask 11 covers the force bit and the one parameter slot. The body skips only when
            // the slot reads "same" and the composer is skipping.
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(879337868, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous> (AppNav.kt:77)");
            }
            // This group wraps the login branch. It is ended inside the early return and also
            // right after the if, so it closes on both paths.
            $composer.startReplaceableGroup(1638655594);
            if (!this.$loggedIn) {
                // 384 flags the third argument, the UsernameSink singleton, as static.
                // SessionManager.$stable supplies the stability bits for the session slot.
                LoginScreenKt.LoginScreen(this.$session, this.$onLoggedIn, UsernameSink.INSTANCE, $composer, SessionManager.$stable | 384);
                // The trace event is closed here because the method returns early and never
                // reaches the closing call at its end.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceableGroup();
                return;
            }
            $composer.endReplaceableGroup();
            final Integer detailId = this.$detailId;
            $composer.startReplaceableGroup(1638655781);
            // A non-null detailId takes precedence over the tab state: the tab bar is not composed
            // at all while a detail is open.
            if (detailId != null) {
                final Function1 onDetailChange = this.$onDetailChange;
                final Function1 onShareImage = this.$onShareImage;
                int productId = detailId.intValue();
                // The remembered CloseDetail is rebuilt only when onDetailChange changes identity
                // or on first composition. Otherwise DetailScreen gets the same onBack instance
                // and can skip.
                $composer.startReplaceableGroup(-808790235);
                boolean changedInstance = $composer.changedInstance(onDetailChange);
                Object remembered = $composer.rememberedValue();
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    remembered = new CloseDetail(onDetailChange);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                $composer.endReplaceableGroup();
                // Default mask 8 lets DetailScreen use its own default for its fourth parameter.
                DetailScreenKt.DetailScreen(productId, onBack, onShareImage, null, $composer, 0, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceableGroup();
                return;
            }
            $composer.endReplaceableGroup();
            // Default mask 507 (bits 0,1,3–8) leaves only the bottom bar (param 2) and the content
            // (param 9) supplied. The flags 384 and 805306368 mark those two lambdas static,
            // summing to 805306752.
            Material3Compat.Scaffold(null, null, (Function2) ComposableLambdaKt.composableLambda($composer, -26788505, true, new BottomBar(this.$tabIndex, this.$onTabChange)), null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda($composer, -1257926179, true, new MainContent(this.$tabIndex, this.$onDetailChange, this.$role, this.$username, this.$onLogout, this.$alertOpenSeq, this.$alertTargetBillNo, this.$versionName, this.$versionCode, this.$onCheckUpdate, this.$onOpenNotifySettings)), $composer, 805306752, 507);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    // No-op callback handed to the login screen
    static final class UsernameSink extends Lambda implements Function1 {
        /**
         * The lambda captures nothing, so one shared instance serves every composition.
         */
        public static final UsernameSink INSTANCE = new UsernameSink();

        UsernameSink() {
            super(1);
        }

        @Override
        public Object invoke(Object str) {
            invoke((String) str);
            return Unit.INSTANCE;
        }

        /**
         * The only work is the null check on the incoming name. Nothing is stored.
         */
        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }
    }

    /**
     * The back action for the detail screen. Its only effect is sending null through
     * onDetailChange.
     */
    static final class CloseDetail extends Lambda implements Function0 {
        final Function1 $onDetailChange;

        CloseDetail(Function1 $onDetailChange) {
            super(0);
            this.$onDetailChange = $onDetailChange;
        }

        @Override
        public Object invoke() {
            closeDetail();
            return Unit.INSTANCE;
        }

        public final void closeDetail() {
            // Null clears detailId on the caller's side. Once the caller recomposes with it,
            // RootContent falls through to the tabbed layout again, with tabIndex untouched.
            this.$onDetailChange.invoke(null);
        }
    }

    /**
     * Fills the Scaffold's bottom bar slot with a NavigationBar on the theme's surface color.
     */
    static final class BottomBar extends Lambda implements Function2 {
        final int $tabIndex;
        final Function1 $onTabChange;

        BottomBar(int $tabIndex, Function1 $onTabChange) {
            super(2);
            this.$tabIndex = $tabIndex;
            this.$onTabChange = $onTabChange;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-26788505, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous>.<anonymous> (AppNav.kt:94)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            // Reads LocalColorScheme directly. That is what MaterialTheme.colorScheme returns, as
            // the trace name says.
            ColorScheme colorScheme = (ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            NavBarContent content = new NavBarContent(this.$tabIndex, this.$onTabChange);
            // Default mask 29 (bits 0,2,3,4) leaves the container color and the content as the
            // only supplied arguments. 196608 flags the content lambda, param 5, as static.
            Material3Compat.NavigationBar(null, Material3Compat.getSurface(colorScheme), 0L, 0.0f, null, (Function3) ComposableLambdaKt.composableLambda($composer, 934130784, true, content), $composer, 196608, 29);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Emits one NavigationBarItem per TabDef entry inside the bar's RowScope.
     */
    static final class NavBarContent extends Lambda implements Function3 {
        final int $tabIndex;
        final Function1 $onTabChange;

        NavBarContent(int $tabIndex, Function1 $onTabChange) {
            super(3);
            this.$tabIndex = $tabIndex;
            this.$onTabChange = $onTabChange;
        }

        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
            // The row scope receiver gets its own change slot. It is compared only when the caller
            // did not already say whether it changed.
            if (($changed & 14) == 0) {
                $changed |= $composer.changed(rowScope) ? 4 : 2;
            }
            if (($changed & 91) == 18 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(934130784, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous>.<anonymous>.<anonymous> (AppNav.kt:95)");
            }
            // The position in TabDef's entries is the tab index. tabIndex is matched against the
            // position, so reordering the enum changes which index each tab maps to.
            Iterable entries = TabDef.getEntries();
            int selectedIndex = this.$tabIndex;
            Function1 onTabChange = this.$onTabChange;
            int index = 0;
            for (Object item : entries) {
                int nextIndex = index + 1;
                // The index only goes negative after passing Int.MAX_VALUE. This check turns that
                // case into an exception instead of a wrong index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TabDef tab = (TabDef) item;
                boolean selected = selectedIndex == index;
                // Every iteration opens a group with the same key, so each tab's remembered
                // SelectTab is matched by position in the loop. That relies on the entry list
                // keeping its length and order.
                $composer.startReplaceableGroup(46447527);
                // A non-short-circuit | is used so both changed calls run on every pass. Each call
                // consumes a composer slot, and skipping one would shift the slots that follow.
                boolean invalid = $composer.changedInstance(onTabChange) | $composer.changed(index);
                Object remembered = $composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new SelectTab(onTabChange, index);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                $composer.endReplaceableGroup();
                ComposableLambda icon = ComposableLambdaKt.composableLambda($composer, 1673477268, true, new TabIcon(tab));
                ComposableLambda label = ComposableLambdaKt.composableLambda($composer, -1658547625, true, new TabLabel(tab));
                // The primary color is used for both the selected icon and the selected text.
                // primaryContainer fills the selection indicator.
                long selectedIconColor = Material3Compat.getPrimary(MaterialTheme.INSTANCE.getColorScheme($composer, 0));
                long selectedTextColor = Material3Compat.getPrimary(MaterialTheme.INSTANCE.getColorScheme($composer, 0));
                long indicatorColor = Material3Compat.getPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme($composer, 0));
                $composer.startReplaceableGroup(-1618564327);
                long otherColor = ComposeCompat.Unspecified;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1618564327, 0, -1, "androidx.compose.material3.NavigationBarItemDefaults.colors (NavigationBar.kt:321)");
                }
                // Selected icon and text share one color. Every remaining color slot gets
                // Color.Unspecified, which keeps the theme's default for that slot.
                NavigationBarItemColors colors = Material3Compat.navigationBarItemColors(selectedIconColor, selectedTextColor, indicatorColor, otherColor, otherColor, otherColor, otherColor, $composer, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceableGroup();
                // $changed & 14 forwards the row scope's change flag to the item. 1575936 adds
                // static flags for the icon (3072) and label (1572864) lambdas. The default mask
                // 344 leaves the item's own defaults for the remaining optional arguments.
                NavigationBarKt.NavigationBarItem(rowScope, selected, onClick, (Function2) icon, null, false, (Function2) label, false, colors, null, $composer, $changed & 14 | 1575936, 344);
                index = nextIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * The click handler for one tab. It carries the tab's index rather than the TabDef, so the
     * caller receives a plain position.
     */
    static final class SelectTab extends Lambda implements Function0 {
        final Function1 $onTabChange;
        final int $index;

        SelectTab(Function1 $onTabChange, int $index) {
            super(0);
            this.$onTabChange = $onTabChange;
            this.$index = $index;
        }

        @Override
        public Object invoke() {
            selectTab();
            return Unit.INSTANCE;
        }

        public final void selectTab() {
            // The index is boxed and handed to the caller. Selection only moves once the caller
            // recomposes with this value as tabIndex.
            this.$onTabChange.invoke(Integer.valueOf(this.$index));
        }
    }

    /**
     * Draws the tab's icon and uses the tab's label as its content description.
     */
    static final class TabIcon extends Lambda implements Function2 {
        final TabDef $tab;

        TabIcon(TabDef $tab) {
            super(2);
            this.$tab = $tab;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673477268, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNav.kt:99)");
            }
            // Default mask 12 keeps Icon's defaults for its third and fourth parameters.
            Material3Compat.Icon(this.$tab.getIcon(), this.$tab.getLabel(), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Draws the tab's label text in the theme's small label style.
     */
    static final class TabLabel extends Lambda implements Function2 {
        final TabDef $tab;

        TabLabel(TabDef $tab) {
            super(2);
            this.$tab = $tab;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1658547625, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNav.kt:100)");
            }
            String label = this.$tab.getLabel();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
            }
            Typography typography = (Typography) $composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Default mask 65534 (bits 1–15) keeps every optional Text parameter at its default up
            // to index 15. The label string and the style at index 16 are passed explicitly.
            Material3Compat.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), $composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Forwards a product id picked in the category screen. Non-null ids are what make RootContent
     * switch to the detail screen.
     */
    static final class OpenDetailFromCategory extends Lambda implements Function1 {
        final Function1 $onDetailChange;

        OpenDetailFromCategory(Function1 $onDetailChange) {
            super(1);
            this.$onDetailChange = $onDetailChange;
        }

        @Override
        public Object invoke(Object id) {
            invoke(((Number) id).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int id) {
            this.$onDetailChange.invoke(Integer.valueOf(id));
        }
    }

    /**
     * Same forwarding as OpenDetailFromCategory, used for the search screen. Each branch remembers
     * its own wrapper within its own group.
     */
    static final class OpenDetailFromSearch extends Lambda implements Function1 {
        final Function1 $onDetailChange;

        OpenDetailFromSearch(Function1 $onDetailChange) {
            super(1);
            this.$onDetailChange = $onDetailChange;
        }

        @Override
        public Object invoke(Object id) {
            invoke(((Number) id).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int id) {
            this.$onDetailChange.invoke(Integer.valueOf(id));
        }
    }

    /**
     * Fills the Scaffold content slot with the screen for tabIndex. It receives the padding the
     * Scaffold reserves for the bottom bar.
     */
    static final class MainContent extends Lambda implements Function3 {
        final int $tabIndex;
        final Function1 $onDetailChange;
        final String $role;
        final String $username;
        final Function0 $onLogout;
        final int $alertOpenSeq;
        final String $alertTargetBillNo;
        final String $versionName;
        final int $versionCode;
        final Function0 $onCheckUpdate;
        final Function0 $onOpenNotifySettings;

        MainContent(int $tabIndex, Function1 $onDetailChange, String $role, String $username, Function0 $onLogout, int $alertOpenSeq, String $alertTargetBillNo, String $versionName, int $versionCode, Function0 $onCheckUpdate, Function0 $onOpenNotifySettings) {
            super(3);
            this.$tabIndex = $tabIndex;
            this.$onDetailChange = $onDetailChange;
            this.$role = $role;
            this.$username = $username;
            this.$onLogout = $onLogout;
            this.$alertOpenSeq = $alertOpenSeq;
            this.$alertTargetBillNo = $alertTargetBillNo;
            this.$versionName = $versionName;
            this.$versionCode = $versionCode;
            this.$onCheckUpdate = $onCheckUpdate;
            this.$onOpenNotifySettings = $onOpenNotifySettings;
        }

        @Override
        public Object invoke(Object padding, Object composer, Object changed) {
            invoke((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(PaddingValues padding, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(padding, "padding");
            if (($changed & 14) == 0) {
                $changed |= $composer.changed(padding) ? 4 : 2;
            }
            if (($changed & 91) == 18 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1257926179, $changed, -1, "com.albezo.agriquery.ui.AppRoot.<anonymous>.<anonymous> (AppNav.kt:111)");
            }
            // Applying the Scaffold's padding keeps the tab screen from drawing under the
            // navigation bar.
            Modifier modifierPadding = PaddingKt.padding(Modifier.Companion, padding);
            int tabIndex = this.$tabIndex;
            Function1 onDetailChange = this.$onDetailChange;
            String role = this.$role;
            String username = this.$username;
            Function0 onLogout = this.$onLogout;
            int alertOpenSeq = this.$alertOpenSeq;
            String alertTargetBillNo = this.$alertTargetBillNo;
            String versionName = this.$versionName;
            int versionCode = this.$versionCode;
            Function0 onCheckUpdate = this.$onCheckUpdate;
            Function0 onOpenNotifySettings = this.$onOpenNotifySettings;
            $composer.startReplaceableGroup(733328855);
            // This is an inlined Box: a top-start measure policy without min-constraint
            // propagation, so the child is placed in the top-left corner.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifierPadding);
            // Fails if the current applier is not a UI applier, since layout nodes can only be
            // placed in a UI tree.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new layout node is created on first insertion. Later passes reuse the node already
            // in this slot instead of rebuilding it.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer $composer2 = Updater.constructor_impl($composer);
            Updater.set_impl($composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl($composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on a new node or when the stored hash
            // differs, which avoids redundant node updates on every pass.
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUtils.setCompositeKeyHash(compoundKeyHash, $composer2, compoundKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            // tabIndex must be a valid position in TabDef's entries. An out-of-range value makes
            // get fail here, before any screen is shown.
            TabDef tab = (TabDef) TabDef.getEntries().get(tabIndex);
            // Each case opens a group with its own key. Switching tabs therefore discards the old
            // screen's remembered state instead of reusing its slots for the new screen.
            switch (tab) {
                case CATEGORY: {
                    $composer.startReplaceableGroup(1415733819);
                    $composer.startReplaceableGroup(1415733849);
                    boolean changedInstance = $composer.changedInstance(onDetailChange);
                    Object remembered = $composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new OpenDetailFromCategory(onDetailChange);
                        $composer.updateRememberedValue(remembered);
                    }
                    Function1 onOpen = (Function1) remembered;
                    $composer.endReplaceableGroup();
                    CategoryScreenKt.CategoryScreen(onOpen, null, $composer, 0, 2);
                    $composer.endReplaceableGroup();
                    break;
                }
                case SEARCH: {
                    $composer.startReplaceableGroup(1415733910);
                    $composer.startReplaceableGroup(1415733938);
                    boolean changedInstance = $composer.changedInstance(onDetailChange);
                    Object remembered = $composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new OpenDetailFromSearch(onDetailChange);
                        $composer.updateRememberedValue(remembered);
                    }
                    Function1 onOpen = (Function1) remembered;
                    $composer.endReplaceableGroup();
                    SearchScreenKt.SearchScreen(onOpen, null, $composer, 0, 2);
                    $composer.endReplaceableGroup();
                    break;
                }
                // alertOpenSeq and alertTargetBillNo reach only this screen. Default mask 32 keeps
                // SalesScreen's default for its sixth parameter.
                case SALES:
                    $composer.startReplaceableGroup(1415733998);
                    SalesScreenKt.SalesScreen(role, username, onLogout, alertOpenSeq, alertTargetBillNo, null, $composer, 0, 32);
                    $composer.endReplaceableGroup();
                    break;
                case SHELF:
                    $composer.startReplaceableGroup(1415734312);
                    // Default mask 1 keeps ShelfScreen's only parameter at its default. The shelf
                    // screen gets no user, role or navigation callbacks.
                    ShelfScreenKt.ShelfScreen(null, $composer, 0, 1);
                    $composer.endReplaceableGroup();
                    break;
                case MINE:
                    $composer.startReplaceableGroup(1415734361);
                    // This screen gets the account and version details plus the update,
                    // notification-settings and logout callbacks. The zero flags make it compare
                    // every argument itself.
                    MineScreenKt.MineScreen(username, role, versionName, versionCode, onCheckUpdate, onOpenNotifySettings, onLogout, $composer, 0);
                    $composer.endReplaceableGroup();
                    break;
                // Any other enum value gets an empty group, so the group structure stays the same
                // and nothing is drawn.
                default:
                    $composer.startReplaceableGroup(1415734765);
                    $composer.endReplaceableGroup();
                    break;
            }
            // Closes the Box's content and node. The trace event opened at the top of this method
            // is ended only when the helper reports that tracing is in progress.
            if (ComposeUtils.endContentAndIsTracing($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
