package app.ui;

import r2.p0_2;

import v2.m_2;
import v2.t_2;

import y1.c_2;

/*
 * Text style recipes used by the app's typography.
 */
public abstract class TextStyles {

    // --- Display ---
    public static final p0_2 Display;

    /** Muted-color variant of {@link #Display}. */
    public static final p0_2 DisplayEmphasis;

    public static p0_2 getDisplayEmphasis() { return DisplayEmphasis; }

    public static final p0_2 Caption;

    public static final p0_2 CaptionStrong;

    public static final p0_2 Label;

    public static final p0_2 LabelAccent;

    public static final p0_2 LabelMuted;

    public static final p0_2 LabelStrong;

    public static final p0_2 Body;

    public static final p0_2 BodySmall;

    public static final p0_2 Tag;

    static {
        // Reads AppTheme's fonts and colors, which must already be assigned when this block runs.
        m_2 barlow = AppTheme.BarlowFamily;
        long size = c_2.H(15);
        long lineHeight = c_2.H(22);
        long white = AppTheme.ColorWhite;
        Display = new p0_2(white, size, null, barlow, 0L, 0, lineHeight, 16646108);
        DisplayEmphasis = p0_2.a(Display, AppTheme.ColorGrey, 0L, null, null, 0L, 0L, null, 16777214);

        Caption = new p0_2(AppTheme.ColorGrey, c_2.H(13), null, barlow, 0L, 0, c_2.H(18), 16646108);
        // Derived from Display, not Caption: it keeps size 15 and line height 22 and changes only
        // the weight to t_2.k.
        CaptionStrong = p0_2.a(Display, 0L, 0L, t_2.k, null, 0L, 0L, null, 16777211);

        m_2 barlowCondensed = AppTheme.BarlowCondensedFamily;
        Label = new p0_2(0L, c_2.H(19), t_2.l, barlowCondensed, 0L, 0, c_2.H(22), 16646105);

        // The label styles share the condensed family but set their own sizes, from 38 down to 18.
        LabelAccent = new p0_2(white, c_2.H(38), t_2.l, barlowCondensed, 0L, 0, c_2.H(40), 16646104);
        LabelMuted = new p0_2(white, c_2.H(22), t_2.k, barlowCondensed, 0L, 0, c_2.H(26), 16646104);
        LabelStrong = new p0_2(AppTheme.ColorGrey, c_2.H(18), t_2.k, barlowCondensed, 0L, 0, c_2.H(22), 16646104);

        m_2 anton = AppTheme.AntonFamily;
        Body = new p0_2(white, c_2.H(34), null, anton, 0L, 0, c_2.H(38), 16646108);
        BodySmall = new p0_2(white, c_2.H(24), null, anton, 0L, 0, c_2.H(28), 16646108);

        Tag = new p0_2(AppTheme.ColorGrey, c_2.H(30), t_2.l, barlowCondensed, 0L, 0, c_2.H(32), 16646104);
    }
}
