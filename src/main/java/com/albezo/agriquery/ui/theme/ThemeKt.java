/*
 * Builds light and dark Material 3 color schemes and a custom typography once, in a static
 * initializer fed by ColorKt's palette. AgriTheme then picks a scheme and wraps the given content
 * in MaterialTheme. It follows the Compose restart protocol: it opens a restart group, packs
 * per-argument change states into dirty, skips the body when nothing changed, resolves a defaulted
 * darkTheme from the system night mode, and registers a lambda that re-runs it with the same
 * arguments. The schemes and typography are shared by every call and are not rebuilt after class
 * load.
 */
package com.albezo.agriquery.ui.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.albezo.agriquery.ui.compat.Material3Compat;
import com.albezo.agriquery.ui.compat.ComposeCompat;
import androidx.compose.material3.Typography;
import androidx.compose.material3.MaterialThemeKt;

import com.albezo.agriquery.ui.compat.ColorDarkTokens;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeKt {
    /**
     * Set once in the static block below; AgriTheme chooses between the two schemes using
     * darkTheme alone.
     */
    private static final ColorScheme LightColors;
    private static final ColorScheme DarkColors;
    private static final Typography AppTypography;

    static {
        // The lightColorScheme arguments are positional longs, so swapping two of these locals
        // still compiles but silently swaps two color roles.
        long celadonPrimary = ColorKt.getCeladonPrimary();
        long celadonOnPrimary = ColorKt.getCeladonOnPrimary();
        long celadonPrimaryContainer = ColorKt.getCeladonPrimaryContainer();
        long celadonOnPrimaryContainer = ColorKt.getCeladonOnPrimaryContainer();
        long celadonPrimaryDark = ColorKt.getCeladonPrimaryDark();
        long lightOnSecondary = ColorKt.getCeladonOnPrimary();
        long appBackground = ColorKt.getAppBackground();
        long appTextPrimary = ColorKt.getAppTextPrimary();
        long appSurface = ColorKt.getAppSurface();
        long lightOnSurface = ColorKt.getAppTextPrimary();
        long appSurfaceVariant = ColorKt.getAppSurfaceVariant();
        long appTextSecondary = ColorKt.getAppTextSecondary();
        long semRed = ColorKt.getSemRed();
        long appDivider = ColorKt.getAppDivider();
        // ComposeCompat.White is the only color passed here that does not come from ColorKt.
        LightColors = Material3Compat.lightColorScheme(celadonPrimary, celadonOnPrimary, celadonPrimaryContainer, celadonOnPrimaryContainer, celadonPrimaryDark, lightOnSecondary, appBackground, appTextPrimary, appSurface, lightOnSurface, appSurfaceVariant, appTextSecondary, semRed, ComposeCompat.White, appDivider, -80207984);
        long darkPrimary = ColorKt.getDarkPrimary();
        long darkOnPrimary = ColorKt.getDarkOnPrimary();
        long darkPrimaryContainer = ColorKt.getDarkPrimaryContainer();
        long darkOnPrimaryContainer = ColorKt.getDarkOnPrimaryContainer();
        // darkSecondary and darkOnSecondary repeat DarkPrimary and DarkOnPrimary, so the dark
        // scheme receives the same pair twice.
        long darkSecondary = ColorKt.getDarkPrimary();
        long darkOnSecondary = ColorKt.getDarkOnPrimary();
        long darkBackground = ColorKt.getDarkBackground();
        long darkTextPrimary = ColorKt.getDarkTextPrimary();
        long darkSurface = ColorKt.getDarkSurface();
        long darkOnSurface = ColorKt.getDarkTextPrimary();
        long darkSurfaceVariant = ColorKt.getDarkSurfaceVariant();
        long darkTextSecondary = ColorKt.getDarkTextSecondary();
        long darkDivider = ColorKt.getDarkDivider();
        // The dark error pair is built here from literals, not from ColorKt, so palette edits do
        // not affect it.
        long errorDark = androidx.compose.ui.graphics.ColorKt.Color(4294937216L);
        long onErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4281993738L);
        // Roles the palette does not define come from ColorDarkTokens constants, used unchanged.
        long inversePrimary = ColorDarkTokens.InversePrimary;
        long secondaryContainer = ColorDarkTokens.SecondaryContainer;
        long onSecondaryContainer = ColorDarkTokens.OnSecondaryContainer;
        long tertiary = ColorDarkTokens.Tertiary;
        long onTertiary = ColorDarkTokens.OnTertiary;
        long tertiaryContainer = ColorDarkTokens.TertiaryContainer;
        long onTertiaryContainer = ColorDarkTokens.OnTertiaryContainer;
        long inverseSurface = ColorDarkTokens.InverseSurface;
        long inverseOnSurface = ColorDarkTokens.InverseOnSurface;
        long errorContainer = ColorDarkTokens.ErrorContainer;
        long onErrorContainer = ColorDarkTokens.OnErrorContainer;
        long outlineVariant = ColorDarkTokens.OutlineVariant;
        long scrim = ColorDarkTokens.Scrim;
        long surfaceBright = ColorDarkTokens.SurfaceBright;
        long surfaceContainer = ColorDarkTokens.SurfaceContainer;
        long surfaceContainerHigh = ColorDarkTokens.SurfaceContainerHigh;
        long surfaceContainerHighest = ColorDarkTokens.SurfaceContainerHighest;
        long surfaceContainerLow = ColorDarkTokens.SurfaceContainerLow;
        long surfaceContainerLowest = ColorDarkTokens.SurfaceContainerLowest;
        long surfaceDim = ColorDarkTokens.SurfaceDim;
        // Thirty-six positional colors. darkPrimary sits in the first and twentieth slots and
        // darkSecondary, the same value, in the sixth. DarkTextPrimary fills the fifteenth and
        // seventeenth slots.
        DarkColors = Material3Compat.ColorScheme(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, inversePrimary, darkSecondary, darkOnSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, darkBackground, darkTextPrimary, darkSurface, darkOnSurface, darkSurfaceVariant, darkTextSecondary, darkPrimary, inverseSurface, inverseOnSurface, errorDark, onErrorDark, errorContainer, onErrorContainer, darkDivider, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
        // Only these two weights are set explicitly; the styles that pass null leave the weight to
        // ComposeCompat.TextStyle.
        FontWeight titleFontWeight = FontWeight.Companion.getMedium();
        FontWeight labelFontWeight = FontWeight.Companion.getNormal();
        // Nine styles, given as size/line height: 20/28, 16/24, 14/20, 16/24, 14/20, 12/18, 14/20,
        // 12/16, 11/16. The first two use the title weight, the third and seventh the label
        // weight, and the rest pass null. They are headlineSmall and titleMedium through labelSmall;
        // the other six styles are the Material defaults.
        Typography defaults = new Typography();
        // The Typography constructor takes its fifteen styles by position, so the custom ones must
        // stay after headlineMedium and around the titleLarge default. For example, swapping the
        // last two would give labelMedium 11 sp and labelSmall 12 sp.
        AppTypography = new Typography(defaults.getDisplayLarge(), defaults.getDisplayMedium(), defaults.getDisplaySmall(), defaults.getHeadlineLarge(), defaults.getHeadlineMedium(), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(20), titleFontWeight, TextUnitKt.getSp(28), 16646137), defaults.getTitleLarge(), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(16), titleFontWeight, TextUnitKt.getSp(24), 16646137), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(14), labelFontWeight, TextUnitKt.getSp(20), 16646137), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(16), null, TextUnitKt.getSp(24), 16646141), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(14), null, TextUnitKt.getSp(20), 16646141), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(12), null, TextUnitKt.getSp(18), 16646141), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(14), labelFontWeight, TextUnitKt.getSp(20), 16646137), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(12), null, TextUnitKt.getSp(16), 16646141), ComposeCompat.TextStyle(0L, TextUnitKt.getSp(11), null, TextUnitKt.getSp(16), 16646141));
    }

    @Composable
    @ComposableInferredTarget(scheme = "[0[0]]")
    public static final void AgriTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaultMask) {
        ColorScheme colorScheme;
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the group that endRestartGroup closes. Every path between them must keep it
        // balanced, which is why the skip branch still calls skipToGroupEnd.
        Composer composerStartRestartGroup = composer.startRestartGroup(926153501);
        int dirty;
        // The caller gave no change info for darkTheme, so it is recorded here: 4 if darkTheme was passed and
        // differs from last time, otherwise 2.
        if ((changed & 14) == 0) {
            dirty = ((defaultMask & 1) == 0 && composerStartRestartGroup.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaultMask marks content as defaulted, and it is then recorded as 48. Since 48
        // & 91 is 16, the unchanged value, it never blocks the skip below.
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // Otherwise content is compared by instance. A new lambda object counts as changed
            // (32) even if it would draw the same thing, while the same object gives 16.
            dirty |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // Skip only when both arguments are unchanged and the composer allows it. darkTheme unchanged (2)
        // plus content unchanged (16) gives 18. Bit 0, set on a forced re-run, breaks the match.
        if ((dirty & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.startDefaults();
            // Forced re-run with valid defaults: darkTheme keeps its earlier value, so its change bits are
            // cleared.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaultMask & 1) != 0) {
                    dirty &= ~14;
                }
            } else if ((defaultMask & 1) != 0) {
                // Default: follow the system night mode
                if (ComposerKt.isTraceInProgress()) {
                    // These trace calls come in nested pairs and run only while a trace is being
                    // recorded. Each traceEventStart needs its matching traceEventEnd below.
                    ComposerKt.traceEventStart(-1100791446, 0, -1, "androidx.compose.foundation.isSystemInDarkTheme (DarkTheme.kt:40)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-882615028, 0, -1, "androidx.compose.foundation._isSystemInDarkTheme (DarkTheme.android.kt:46)");
                }
                // uiMode holds several fields, so the night bits are masked out first. Only
                // UI_MODE_NIGHT_YES counts as dark; an undefined night mode reads as light.
                // Consuming LocalConfiguration makes this scope re-run when the configuration
                // changes.
                darkTheme = (((Configuration) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // darkTheme now holds a value computed here rather than the caller's, so its
                // change bits are cleared instead of claiming same or different.
                dirty &= ~14;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(926153501, dirty, -1, "com.albezo.agriquery.ui.theme.AgriTheme (Theme.kt:73)");
            }
            if (darkTheme) {
                colorScheme = DarkColors;
            } else {
                colorScheme = LightColors;
            }
            // Shapes is null and MaterialTheme's default bit 2 is set, so it uses its own shapes.
            // The shift and the 7168 mask move the content bits from 4-6 to 10-12 and drop the
            // darkTheme bits: unchanged content, 16, becomes 1024. 384 marks AppTypography as
            // static.
            MaterialThemeKt.MaterialTheme(colorScheme, null, AppTypography, content, composerStartRestartGroup, (dirty << 6) & 7168 | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept and no
            // scheme is chosen.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // endRestartGroup returns null when this group has no recompose scope to update, and then
        // no restart lambda is stored.
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Re-invokes AgriTheme with the same arguments on recomposition
            final class AgriThemeRecompose extends Lambda implements Function2 {
                final boolean darkTheme;
                final Function2 themeContent;
                final int changedFlags;
                final int defaultFlags;

                public AgriThemeRecompose(boolean darkTheme, Function2 themeContent, int changedFlags, int defaultFlags) {
                    super(2);
                    this.darkTheme = darkTheme;
                    this.themeContent = themeContent;
                    this.changedFlags = changedFlags;
                    this.defaultFlags = defaultFlags;
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    // Bridges the runtime's untyped Function2 call to the typed overload by
                    // unboxing the flags; it returns Unit because Function2 must return an object.
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // Setting bit 0 marks the re-run as forced. That makes the skip test fail and,
                    // while defaults are valid, keeps the darkTheme captured here instead of
                    // reading the system setting again.
                    ThemeKt.AgriTheme(darkTheme, themeContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                }
            }
            // Captures darkTheme after any default lookup, and the caller's original flags rather than
            // dirty.
            scopeUpdateScopeEndRestartGroup.updateScope(new AgriThemeRecompose(darkTheme, content, changed, defaultMask));
        }
    }
}
