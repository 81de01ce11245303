package app.ui;

import app.credentials.actions.ThemeRestartLambda;

import com.valvaza.R;

import androidx.compose.runtime.internal.ComposableLambda;

import f9.l_2;

import k7.k_2;

import o1.g0_2;

import androidx.compose.material3.ColorScheme;
import r0.f0_2;
import androidx.compose.material3.Typography;
import r0.y0_2;

import u0.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontVariation;
import v2.t_2;
import androidx.compose.ui.text.font.Font;

/*
 * The app's design system: palette, font families, color scheme and
 * typography, applied together by ThemedContent.
 */
public abstract class AppTheme {

    // -- Palette --
    /** Darkest surface. */
    public static final long ColorBlack = g0_2.d(0xFF0B0B0CL);

    public static final long ColorOnyx = g0_2.d(0xFF151517L);

    public static final long ColorCharcoal = g0_2.d(0xFF212124L);

    public static final long ColorSlate = g0_2.d(0xFF2C2C30L);

    /** Body / primary text. */
    public static final long ColorWhite = g0_2.d(0xFFF4F1EAL);

    /** Muted text. */
    public static final long ColorGrey = g0_2.d(0xFFA6A49EL);
    /** Muted text (a counter within its limit). */
    public static final long Muted = ColorGrey;

    /** Accent color; also the top end of the progress gradient. */
    public static final long ColorAccent = g0_2.d(0xFFFF4D4DL);
    public static final long Accent = ColorAccent;

    /** Low end of the progress gradient. */
    public static final long ColorGreen = g0_2.d(0xFF4ADE80L);
    /** The colour scheme's secondary. */
    public static final long ColorSecondary = ColorGreen;
    public static final long ColorDeepGreen = ColorGreen;

    /** Middle of the progress gradient. */
    public static final long ColorYellow = g0_2.d(0xFFFFC53DL);

    public static final long ColorGunmetal = g0_2.d(0xFF3A3A41L);

    /** Bar charts: grid lines, bars, the dashed average line. */
    public static final long ColorGrid = ColorGunmetal;
    public static final long ColorBar = ColorAccent;
    public static final long ColorGoal = ColorWhite;
    /** The main screen's background (the scheme's background) and the line above the bottom bar (its outline). */
    public static final long background = ColorBlack;
    public static final long divider = ColorSlate;

    /** Interpolates between strength colors (0 to 0.5 = green to yellow, 0.5 to 1
     *  = yellow to accent); null gives the text color. */
    public static final long colorForProgress(final Float progress) {
        // A null progress falls back to the body text color, not to either gradient end.
        if (progress == null) return ColorWhite;
        // Each half is stretched to a 0..1 fraction: 0.25 gives 0.5 between green and yellow, 0.75
        // gives 0.5 between yellow and accent, and 0.5 gives pure yellow. Values outside 0..1 are
        // passed on unclamped.
        if (progress < 0.5f) {
            return g0_2.p(progress * 2.0f, ColorGreen, ColorYellow);
        } else {
            return g0_2.p((progress - 0.5f) * 2.0f, ColorYellow, ColorAccent);
        }
    }

    public static final long getAccentColor() {
        return ColorAccent;
    }

    // -- Typography (styled fonts) --
    /** Headline face (Anton). */
    public static final FontListFontFamily AntonFamily = new FontListFontFamily(k_2.u0(new Font[] { a.a_2.c(R.font.anton, null, 14) }));

    public static final FontListFontFamily BarlowCondensedFamily = new FontListFontFamily(k_2.u0(new Font[] { a.a_2.c(R.font.barlow_condensed_semibold, t_2.k, 12), a.a_2.c(R.font.barlow_condensed_bold, t_2.l, 12) }));

    /** Body face, one entry per weight. */
    public static final FontListFontFamily BarlowFamily = new FontListFontFamily(k_2.u0(new Font[] { a.a_2.b(t_2.i, new FontVariation.Settings(l_2.C(400))), a.a_2.b(t_2.j, new FontVariation.Settings(l_2.C(500))), a.a_2.b(t_2.k, new FontVariation.Settings(l_2.C(600))), a.a_2.b(t_2.l, new FontVariation.Settings(l_2.C(700))) }));

    /** Typography passed to the theme in {@link #ThemedContent}. */
    public static final Typography AppTextStyles;

    /** The face of the big count on Today. */
    public static final FontListFontFamily CountFont = AntonFamily;
    /** Color scheme passed to the theme in {@link #ThemedContent}. */
    public static final ColorScheme AppTypography;

    static {
        ProvidableCompositionLocal defaults = f0_2.a;
        // Arguments are positional, so moving any entry gives its color to a different role in the
        // scheme.
        AppTypography = r0.AliasesKt.e0_2(
            ColorAccent, ColorBlack, e_2.p, e_2.f,
            e_2.c, ColorGreen, ColorBlack,
            e_2.t, e_2.i, e_2.A,
            e_2.l, e_2.B, e_2.m, ColorBlack,
            ColorWhite, ColorBlack, ColorWhite,
            ColorOnyx, ColorGrey, ColorAccent, e_2.d, e_2.b, ColorAccent, ColorBlack, e_2.a, e_2.e,
            ColorSlate, ColorSlate, e_2.s, e_2.w, e_2.z, ColorOnyx, ColorCharcoal,
            ColorCharcoal, e_2.x, e_2.y, e_2.q, e_2.r,
            e_2.g, e_2.h, e_2.u,
            e_2.v, e_2.j, e_2.k, e_2.C,
            e_2.D, e_2.n, e_2.o);

        // Reading TextStyles here starts its initialization, which reads the palette and font
        // fields above. Those fields must stay declared before this block.
        AppTextStyles = r0.AliasesKt.u3_2(TextStyles.LabelAccent,
            TextStyles.LabelMuted,
            TextStyles.LabelMuted,
            TextStyles.CaptionStrong,
            TextStyles.CaptionStrong,
            TextStyles.Display,
            TextStyles.Display,
            TextStyles.Caption,
            TextStyles.Label,
            TextStyles.Caption,
            TextStyles.Caption, 39);
    }

    /**
     * Wraps content in the app's color scheme and typography.
     */
    public static final void ThemedContent(final ComposableLambda content, Composer $composer, final int $changed) { $composer.startRestartGroup(-75020045);
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) { y0_2.b(AppTypography, null, AppTextStyles, content, $composer, 3462); } else { $composer.skipToGroupEnd(); }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) scope.updateScope(new ThemeRestartLambda(content, $changed, 2)); }
}
