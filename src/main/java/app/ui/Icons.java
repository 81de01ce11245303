/*
 * Defines the app's icon set as ImageVector constants, each built once during class initialisation
 * and shared by every caller. icon() draws each string as a stroked path of one width, and
 * filled() draws each as a solid path. addColoredPath() adds one fill with its own fixed colour,
 * which is how the multicolour Google mark is assembled in a static block. Static fields
 * initialise in text order, so a constant can only rely on fields above it. The get methods return
 * the same shared objects as the fields.
 */
package app.ui;

import o1.s_2;

import androidx.compose.ui.graphics.vector.ImageVector;
import u1.AliasesKt;
import u1.g0_2;

/**
 * Vector icons on a 24x24 viewport, built from SVG path data.
 */
public abstract class Icons {

    /** Builds a single-tone stroked icon. */
    public static ImageVector icon(final String name, final String[] paths, final float strokeWidth) {
        // All four dimensions are 24, matching the 24x24 coordinate space the path strings below
        // are written in.
        ImageVector.Builder builder = AliasesKt.e_2(name, 24f, 24f, 24f, 24f,
            0L, 0, false, 224);
        // Every string becomes its own path with the same stroke width, so one icon cannot mix
        // widths; an empty array yields an icon with no paths.
        for (String pathData : paths) {
            AliasesKt.a(builder, g0_2.a(pathData),
                null, o1.AliasesKt.m0_2(s_2.b),
                strokeWidth, 1, 1, 15454);
        }
        // Each call builds a new ImageVector, so every constant below holds its own instance.
        return builder.build();
    }

    /** Adds a filled, fixed-color path to a builder (used by the Google "G"). */
    public static final void addColoredPath(ImageVector.Builder builder, long color, String pathData) {
        // The colour value goes in the argument slot where icon() passes null, and the other slot
        // gets null with width 0. This is the reverse of icon's arrangement, so the path is a
        // solid fill of exactly this colour.
        AliasesKt.a(builder, g0_2.a(pathData),
            o1.AliasesKt.m0_2(o1.g0_2.d(color)), null, 0f, 0, 0, 16374);
    }

    /** Builds a fill-only glyph - Crown / Flame / the More dots. */
    public static ImageVector filled(final String name, final String... paths) {
        // Uses the same 24-unit setup as icon(), but the paths are filled with no stroke. Each
        // shape should therefore be a closed outline, such as the crown's polygon ending in z.
        ImageVector.Builder builder = AliasesKt.e_2(name, 24f, 24f, 24f, 24f,
            0L, 0, false, 224);
        for (String pathData : paths) {
            AliasesKt.a(builder, g0_2.a(pathData),
                o1.AliasesKt.m0_2(s_2.b), null, 0f, 0, 0, 16374);
        }
        return builder.build();
    }

    /**
     * Each constant below is a fixed list of path strings in 24-unit coordinates; editing a string
     * changes that icon everywhere it is shown.
     */
    public static final ImageVector Today = icon("Today",
        new String[] { "M8 3h8a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H8a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z", "M10.500 17.500h3" }, 2f);
    public static final ImageVector History = icon("History",
        new String[] { "M5 5h14a1 1 0 0 1 1 1v13a1 1 0 0 1-1 1H5a1 1 0 0 1-1-1V6a1 1 0 0 1 1-1z", "M4 10h16", "M8 3v4", "M16 3v4" }, 2f);
    /**
     * Drawn with width 3 instead of the 2 most icons use. The bars rise from the baseline at y=20
     * to heights of 7, 15 and 10 units.
     */
    public static final ImageVector Stats = icon("Stats",
        new String[] { "M5 20v-7", "M12 20V5", "M19 20v-10" }, 3f);
    public static final ImageVector Board = icon("Board",
        new String[] { "M3 20h18", "M5 20v-5h4v5", "M10 20V9h4v11", "M15 20v-8h4v8" }, 2f);
    /**
     * Each slider line stops short of its knob. The top line runs from x 4 to 12, the radius-2
     * knob centred at (15,7) spans 13 to 17, and the line resumes from 18 to 20. The bottom row
     * mirrors this around the knob at (9,17).
     */
    public static final ImageVector Settings = icon("Settings",
        new String[] { "M4 7h8", "M18 7h2", "M4 17h2", "M12 17h8", "M15 5a2 2 0 1 1 0 4a2 2 0 1 1 0-4z", "M9 15a2 2 0 1 1 0 4a2 2 0 1 1 0-4z" }, 2f);
    public static final ImageVector Crown = filled("Crown",
        "M3 19L2 8l5.500 4.500L12 4l4.500 8.500L22 8l-1 11z");
    public static final ImageVector Flame = filled("Flame",
        "M12 2c.5 3.500 5.500 6 5.500 11a5.500 5.500 0 0 1-11 0c0-2 .8-3.600 2-4.800.2 1.800.9 2.800 2 3.300C10 8.500 10.500 5 12 2z");
    static {
        icon("Back",
            new String[] { "M19 12H5", "M11 6l-6 6 6 6" }, 2f);
    }
    public static final ImageVector Chevron = icon("Chevron",
        new String[] { "M9 5l7 7-7 7" }, 2f);
    public static final ImageVector Share = icon("Share",
        new String[] { "M12 15V4", "M8 8l4-4 4 4", "M5 12v7h14v-7" }, 2f);
    public static final ImageVector Copy = icon("Copy",
        new String[] { "M9 9h11v11H9z", "M5 15V4h10" }, 2f);
    public static final ImageVector Refresh = icon("Refresh",
        new String[] { "M20 12a8 8 0 1 1-2.400-5.700", "M20 4v5h-5" }, 2f);
    /**
     * Width 2.5 is the only non-integer stroke in the set.
     */
    public static final ImageVector Check = icon("Check",
        new String[] { "M5 12.500l4.500 4.500L19 7" }, 2.5f);
    public static final ImageVector Close = icon("Close",
        new String[] { "M6 6l12 12", "M18 6L6 18" }, 2f);
    public static final ImageVector Alert = icon("Alert",
        new String[] { "M12 3.500L2.500 20h19z", "M12 10v4.500", "M12 17.500v.5" }, 2f);
    /**
     * Draws three dots of radius 1.8, centred at y 6.3, 12 and 17.7. Each path forms a circle from
     * two half arcs.
     */
    public static final ImageVector More = filled("More",
        "M12 4.500a1.800 1.800 0 1 1 0 3.600a1.800 1.800 0 1 1 0-3.600z",
        "M12 10.200a1.800 1.800 0 1 1 0 3.600a1.800 1.800 0 1 1 0-3.600z",
        "M12 15.900a1.800 1.800 0 1 1 0 3.600a1.800 1.800 0 1 1 0-3.600z");
    public static final ImageVector Person = icon("Person",
        new String[] { "M12 4a4 4 0 1 1 0 8a4 4 0 1 1 0-8z", "M4 20c0-3.500 3.500-6 8-6s8 2.500 8 6" }, 2f);
    public static final ImageVector Shield = icon("Shield",
        new String[] { "M12 3l8 3v6c0 4.500-3.200 7.800-8 9-4.800-1.200-8-4.500-8-9V6z", "M9 12l2.200 2.200L15.500 10" }, 2f);
    public static final ImageVector Download = icon("Download",
        new String[] { "M12 4v11", "M7 11l5 5 5-5", "M5 20h14" }, 2f);
    public static final ImageVector Trash = icon("Trash",
        new String[] { "M4 7h16", "M9 7V4h6v3", "M6 7l1 13h10l1-13" }, 2f);
    public static final ImageVector Key = icon("Key",
        new String[] { "M7.500 8a4 4 0 1 1 0 8a4 4 0 1 1 0-8z", "M11.500 12H21", "M18 12v3.500" }, 2f);
    public static final ImageVector Swap = icon("Swap",
        new String[] { "M4 8h15", "M15 4l4 4-4 4", "M20 16H5", "M9 12l-4 4 4 4" }, 2f);
    public static final ImageVector SignOut = icon("SignOut",
        new String[] { "M10 4H5v16h5", "M9 12h11", "M16 8l4 4-4 4" }, 2f);
    public static final ImageVector Tool = icon("Tool",
        new String[] { "M14.500 6.500a4 4 0 0 0 4.800 4.800L21 13l-3 3-2-2-7 7-3-3 7-7-2-2 3-3z" }, 2f);
    public static final ImageVector Lock = icon("Lock",
        new String[] { "M6 11h12v9H6z", "M8.500 11V8a3.500 3.500 0 0 1 7 0v3" }, 2f);
    public static final ImageVector Eye = icon("Eye",
        new String[] { "M2 12c2.500-4.500 6-6.500 10-6.500s7.500 2 10 6.500c-2.500 4.500-6 6.500-10 6.500S4.500 16.500 2 12z", "M12 9.500a2.500 2.500 0 1 1 0 5a2.500 2.500 0 1 1 0-5z" }, 2f);
    public static final ImageVector Mail = icon("Mail",
        new String[] { "M4 6h16a1 1 0 0 1 1 1v10a1 1 0 0 1-1 1H4a1 1 0 0 1-1-1V7a1 1 0 0 1 1-1z", "M3.500 7l8.500 6 8.500-6" }, 2f);
    /**
     * Reuses Eye's two paths unchanged and adds the diagonal from (4,4) to (20,20) as the
     * strike-through.
     */
    public static final ImageVector EyeOff = icon("EyeOff",
        new String[] { "M2 12c2.500-4.500 6-6.500 10-6.500s7.500 2 10 6.500c-2.500 4.500-6 6.500-10 6.500S4.500 16.500 2 12z", "M12 9.500a2.500 2.500 0 1 1 0 5a2.500 2.500 0 1 1 0-5z", "M4 4l16 16" }, 2f);

    // The Google "G" mark – fixed colors (not tintable), one filled path per
    // color on a 48x48 viewport.
    public static final ImageVector GoogleG;
    static {
        // The last two dimensions are 48 rather than 24, matching path coordinates that run from 0
        // to 48. The first two stay at 24, as in every other icon.
        ImageVector.Builder g = AliasesKt.e_2("GoogleG", 24f, 24f, 48f, 48f,
            0L, 0, false, 224);
        // The four paths are added in this order, and each keeps the exact colour value given
        // beside it.
        addColoredPath(g, 0xFFEA4335L, "M24 9.500c3.540 0 6.710 1.220 9.210 3.600l6.850-6.850C35.900 2.380 30.470 0 24 0 14.620 0 6.510 5.380 2.560 13.220l7.980 6.190C12.430 13.720 17.740 9.500 24 9.500z");
        addColoredPath(g, 0xFF4285F4L, "M46.980 24.550c0-1.570-.150-3.090-.380-4.550H24v9.020h12.940c-.580 2.960-2.260 5.480-4.780 7.180l7.730 6c4.510-4.180 7.090-10.360 7.090-17.650z");
        addColoredPath(g, 0xFFFBBC05L, "M10.530 28.590c-.480-1.450-.760-2.990-.760-4.590s.270-3.140.760-4.590l-7.980-6.190C.920 16.460 0 20.120 0 24c0 3.880.920 7.540 2.560 10.780l7.970-6.190z");
        addColoredPath(g, 0xFF34A853L, "M24 48c6.480 0 11.930-2.130 15.890-5.810l-7.730-6c-2.150 1.450-4.920 2.300-8.160 2.300-6.260 0-11.570-4.220-13.470-9.910l-7.980 6.190C6.510 42.620 14.620 48 24 48z");
        // The builder is finished only after all four coloured paths are in place.
        GoogleG = g.build();
    }

    /**
     * Two open arcs form interlocking links. They are stroked, not filled, so the gaps between
     * their ends stay visible.
     */
    public static final ImageVector Link = icon("Link",
        new String[] { "M10 14a4 4 0 0 0 5.700 0l3-3a4 4 0 0 0-5.700-5.700l-1 1", "M14 10a4 4 0 0 0-5.700 0l-3 3a4 4 0 0 0 5.700 5.700l1-1" }, 2f);

    /**
     * Each getter returns the shared constant, not a new instance.
     */
    public static ImageVector getAlert() { return Alert; }

    public static ImageVector getCopy() { return Copy; }

    public static ImageVector getDownload() { return Download; }

    public static ImageVector getShield() { return Shield; }

    public static ImageVector getSignOut() { return SignOut; }

    public static ImageVector getSwap() { return Swap; }

    public static ImageVector getTool() { return Tool; }
}
