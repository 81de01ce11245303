/*
 * Builds the app's text styles once, in a static block, from the font families and colours defined
 * in AppTheme. Barlow carries the smaller sizes, Barlow Condensed the labels and the tag, and
 * Anton the largest type. Two styles are copies of Display with one property changed.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import r2.AliasesKt;

import androidx.compose.ui.text.font.FontListFontFamily;
import v2.t_2;

import y1.c_2;

/*
 * Text style recipes used by the app's typography.
 */
public abstract class TextStyles {

    // --- Display ---
    public static final TextStyle Display;

    /** Muted-color variant of {@link #Display}. */
    public static final TextStyle DisplayEmphasis;

    public static TextStyle getDisplayEmphasis() { return DisplayEmphasis; }

    public static final TextStyle Caption;

    public static final TextStyle CaptionStrong;

    public static final TextStyle Label;

    public static final TextStyle LabelAccent;

    public static final TextStyle LabelMuted;

    public static final TextStyle LabelStrong;

    public static final TextStyle Body;

    public static final TextStyle BodySmall;

    public static final TextStyle Tag;

    static {
        FontListFontFamily barlow = AppTheme.BarlowFamily;
        // Display takes size 15 with line height 22, and Caption takes 13 over 18; each value is
        // wrapped by c_2.H.
        long size = c_2.H(15);
        long lineHeight = c_2.H(22);
        long white = AppTheme.ColorWhite;
        Display = AliasesKt.p0_2(white, size, null, barlow, 0L, 0, lineHeight, 16646108);
        // Derived from Display rather than rebuilt, so it keeps Display's size, font and line
        // height, and only the colour changes to grey. Display must already be assigned when this
        // line runs.
        DisplayEmphasis = AliasesKt.a(TextStyle.Companion, Display, AppTheme.ColorGrey, 0L, null, null, 0L, 0L, null, 16777214);

        Caption = AliasesKt.p0_2(AppTheme.ColorGrey, c_2.H(13), null, barlow, 0L, 0, c_2.H(18), 16646108);
        // Also a copy of Display, with the weight t_2.k that AppTheme pairs with the semibold
        // condensed font file.
        CaptionStrong = AliasesKt.a(TextStyle.Companion, Display, 0L, 0L, t_2.k, null, 0L, 0L, null, 16777211);

        FontListFontFamily barlowCondensed = AppTheme.BarlowCondensedFamily;
        // Label passes 0L where the other styles pass a colour.
        Label = AliasesKt.p0_2(0L, c_2.H(19), t_2.l, barlowCondensed, 0L, 0, c_2.H(22), 16646105);

        LabelAccent = AliasesKt.p0_2(white, c_2.H(38), t_2.l, barlowCondensed, 0L, 0, c_2.H(40), 16646104);
        LabelMuted = AliasesKt.p0_2(white, c_2.H(22), t_2.k, barlowCondensed, 0L, 0, c_2.H(26), 16646104);
        LabelStrong = AliasesKt.p0_2(AppTheme.ColorGrey, c_2.H(18), t_2.k, barlowCondensed, 0L, 0, c_2.H(22), 16646104);

        FontListFontFamily anton = AppTheme.AntonFamily;
        Body = AliasesKt.p0_2(white, c_2.H(34), null, anton, 0L, 0, c_2.H(38), 16646108);
        BodySmall = AliasesKt.p0_2(white, c_2.H(24), null, anton, 0L, 0, c_2.H(28), 16646108);

        Tag = AliasesKt.p0_2(AppTheme.ColorGrey, c_2.H(30), t_2.l, barlowCondensed, 0L, 0, c_2.H(32), 16646104);
    }
}
