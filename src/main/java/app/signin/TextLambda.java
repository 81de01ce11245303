/*
 * Renders one stored string through one of eight text treatments chosen by kind, as a two-argument
 * composable callback. Kind 0 hands the text to NavigationActions.InfoText without asking whether
 * it may skip; every other kind first asks the composer whether to execute and calls
 * skipToGroupEnd otherwise. Kinds 1, 3 and 4 pass AppTheme.ColorAccent as the third argument of
 * r3_2.b, kinds 2 and 5 pass no colour or style, kind 6 builds its own style and modifier, and the
 * default uses TextStyles.LabelMuted.
 */
package app.signin;

import app.ui.AppTheme;
import app.ui.TextStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r0.r3_2;
import v0.b_2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * This overload fixes kind 0 and ignores its int argument.
     */
    public TextLambda(String text, int unusedMetadata) {
        this.kind = 0;
        this.text = text;
    }

    /**
     * The trailing byte only tells this overload apart from the two-argument one; kind comes from
     * the middle argument.
     */
    public TextLambda(String text, int kind, byte unusedMetadata) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                
                int content = b_2.w(1);
                NavigationActions.InfoText(text, composer, content);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                // If (bits & 3) equals 2 nothing is reported changed and the composer may skip, so
                // skipToGroupEnd keeps the slot table in step with the skipped content.
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    r3_2.b(
                            text, null, AppTheme.ColorAccent,
                            0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    r3_2.b(
                            text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Passes the same arguments as kind 1.
            case 3: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    r3_2.b(
                            text, null, AppTheme.ColorAccent,
                            0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // Differs from kinds 1 and 3 only in the 384 passed after the composer.
                    r3_2.b(
                            text, null, AppTheme.ColorAccent,
                            0L, 0L, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Passes the same arguments as kind 2.
            case 5: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    r3_2.b(
                            text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // The style and modifier are built anew each time this branch runs rather than
                    // remembered, from TextStyles.Body and AppTheme.ColorDeepGreen.
                    TextStyle style = r2.AliasesKt.copyStyle(
                            TextStyles.Body, 0L, y1.c_2.H(22),
                            v2.t_2.l, v2.i_2.g,
                            y1.c_2.H(1), 0L, null, 16777049
                    );
                    
                    androidx.compose.ui.Modifier base = androidx.compose.foundation.layout.d_2.d(
                            h1.o_2.a, 1.0F
                    );
                    androidx.compose.ui.Modifier elevatedModifier = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.a(
                                    base, AppTheme.ColorDeepGreen, d0.e_2.a(4)
                            ), 14
                    );
                    
                    r3_2.b(
                            text, elevatedModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind above 6 lands here and draws the text with TextStyles.LabelMuted.
            default: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    TextStyle style = TextStyles.LabelMuted;
                    r3_2.b(
                            text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                            style, composer, 0, 12582912, 131070
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
