/*
 * Holds the app's palette as packed Compose color values, each made once at class load from an
 * ARGB long literal and reachable only through the static getters. ThemeKt reads the Celadon, App
 * and Dark values and SemRed to build its light and dark color schemes. The fields are long rather
 * than Color because Compose's Color is a value class stored as a single long, so callers receive
 * that raw packed form.
 */
package com.albezo.agriquery.ui.theme;

public final class ColorKt {
    /**
     * Light-scheme primary roles. CeladonOnPrimary uses the same literal as AppSurface, so both
     * resolve to one color, and ThemeKt also passes it a second time for its light onSecondary
     * local.
     */
    private static final long CeladonPrimary = androidx.compose.ui.graphics.ColorKt.Color(4279137424L);
    private static final long CeladonPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278934643L);
    private static final long CeladonOnPrimary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    private static final long CeladonPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4292275956L);
    private static final long CeladonOnPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4278595386L);
    /**
     * Neutral values for the light scheme: background, surfaces, two text levels and a divider.
     * ThemeKt passes AppTextPrimary twice, once after the background and again after the surface,
     * so changing it moves both.
     */
    private static final long AppBackground = androidx.compose.ui.graphics.ColorKt.Color(4294244344L);
    private static final long AppSurface = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    private static final long AppSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4293784565L);
    private static final long AppTextPrimary = androidx.compose.ui.graphics.ColorKt.Color(4279245341L);
    private static final long AppTextSecondary = androidx.compose.ui.graphics.ColorKt.Color(4284115824L);
    private static final long AppDivider = androidx.compose.ui.graphics.ColorKt.Color(4293061358L);
    /**
     * Dark counterparts. DarkPrimaryDark shares its literal with CeladonPrimaryDark, and
     * DarkOnPrimary shares its literal with CeladonOnPrimaryContainer. Each field is built
     * separately, so editing one of a pair leaves the other as it was.
     */
    private static final long DarkPrimary = androidx.compose.ui.graphics.ColorKt.Color(4284470248L);
    private static final long DarkPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278934643L);
    private static final long DarkOnPrimary = androidx.compose.ui.graphics.ColorKt.Color(4278595386L);
    private static final long DarkPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4279386447L);
    private static final long DarkOnPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4290570741L);
    private static final long DarkBackground = androidx.compose.ui.graphics.ColorKt.Color(4278915605L);
    private static final long DarkSurface = androidx.compose.ui.graphics.ColorKt.Color(4279442464L);
    private static final long DarkSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4280035116L);
    private static final long DarkTextPrimary = androidx.compose.ui.graphics.ColorKt.Color(4293193201L);
    private static final long DarkTextSecondary = androidx.compose.ui.graphics.ColorKt.Color(4288656058L);
    private static final long DarkDivider = androidx.compose.ui.graphics.ColorKt.Color(4280693818L);
    /**
     * Semantic colors come in base and Container pairs, one pair per hue name, with no separate
     * dark variant. Of these, ThemeKt reads only SemRed, and only for the light scheme.
     */
    private static final long SemGreen = androidx.compose.ui.graphics.ColorKt.Color(4280261973L);
    private static final long SemGreenContainer = androidx.compose.ui.graphics.ColorKt.Color(4293129706L);
    private static final long SemRed = androidx.compose.ui.graphics.ColorKt.Color(4292030255L);
    private static final long SemRedContainer = androidx.compose.ui.graphics.ColorKt.Color(4294698212L);
    private static final long SemOrange = androidx.compose.ui.graphics.ColorKt.Color(4293417228L);
    private static final long SemOrangeContainer = androidx.compose.ui.graphics.ColorKt.Color(4294831068L);
    private static final long SemAmber = androidx.compose.ui.graphics.ColorKt.Color(4290283019L);
    private static final long SemAmberContainer = androidx.compose.ui.graphics.ColorKt.Color(4294438872L);
    private static final long SemWheat = androidx.compose.ui.graphics.ColorKt.Color(4287261983L);
    private static final long SemWheatContainer = androidx.compose.ui.graphics.ColorKt.Color(4294242012L);
    private static final long SemPurple = androidx.compose.ui.graphics.ColorKt.Color(4285353119L);
    private static final long SemPurpleContainer = androidx.compose.ui.graphics.ColorKt.Color(4293780727L);

    /**
     * Each getter returns the stored packed value as is, with no conversion, so repeated calls
     * give equal longs and cost only a field read.
     */
    public static final long getAppBackground() {
        return AppBackground;
    }

    public static final long getAppDivider() {
        return AppDivider;
    }

    public static final long getAppSurface() {
        return AppSurface;
    }

    public static final long getAppSurfaceVariant() {
        return AppSurfaceVariant;
    }

    public static final long getAppTextPrimary() {
        return AppTextPrimary;
    }

    public static final long getAppTextSecondary() {
        return AppTextSecondary;
    }

    /**
     * These getters are called from ThemeKt's static initializer. The first such call triggers
     * this class's own static initialization, so the fields are already set when ThemeKt reads
     * them.
     */
    public static final long getCeladonOnPrimary() {
        return CeladonOnPrimary;
    }

    public static final long getCeladonOnPrimaryContainer() {
        return CeladonOnPrimaryContainer;
    }

    public static final long getCeladonPrimary() {
        return CeladonPrimary;
    }

    public static final long getCeladonPrimaryContainer() {
        return CeladonPrimaryContainer;
    }

    public static final long getCeladonPrimaryDark() {
        return CeladonPrimaryDark;
    }

    /**
     * ThemeKt reads getDarkPrimary twice, once for darkPrimary and once for darkSecondary, and
     * passes darkPrimary in a further slot of the dark scheme, so this one value fills three
     * slots.
     */
    public static final long getDarkBackground() {
        return DarkBackground;
    }

    public static final long getDarkDivider() {
        return DarkDivider;
    }

    public static final long getDarkOnPrimary() {
        return DarkOnPrimary;
    }

    public static final long getDarkOnPrimaryContainer() {
        return DarkOnPrimaryContainer;
    }

    public static final long getDarkPrimary() {
        return DarkPrimary;
    }

    public static final long getDarkPrimaryContainer() {
        return DarkPrimaryContainer;
    }

    public static final long getDarkPrimaryDark() {
        return DarkPrimaryDark;
    }

    public static final long getDarkSurface() {
        return DarkSurface;
    }

    public static final long getDarkSurfaceVariant() {
        return DarkSurfaceVariant;
    }

    public static final long getDarkTextPrimary() {
        return DarkTextPrimary;
    }

    public static final long getDarkTextSecondary() {
        return DarkTextSecondary;
    }

    /**
     * No getter here depends on light or dark mode. Picking a color per mode happens only in
     * ThemeKt, through its choice of scheme.
     */
    public static final long getSemAmber() {
        return SemAmber;
    }

    public static final long getSemAmberContainer() {
        return SemAmberContainer;
    }

    public static final long getSemGreen() {
        return SemGreen;
    }

    public static final long getSemGreenContainer() {
        return SemGreenContainer;
    }

    public static final long getSemOrange() {
        return SemOrange;
    }

    public static final long getSemOrangeContainer() {
        return SemOrangeContainer;
    }

    public static final long getSemPurple() {
        return SemPurple;
    }

    public static final long getSemPurpleContainer() {
        return SemPurpleContainer;
    }

    public static final long getSemRed() {
        return SemRed;
    }

    public static final long getSemRedContainer() {
        return SemRedContainer;
    }

    public static final long getSemWheat() {
        return SemWheat;
    }

    public static final long getSemWheatContainer() {
        return SemWheatContainer;
    }
}
