/*
 * Shows profile status text as a composable callback: kind 0 reports whether the email is
 * verified, and any other kind shows "Linked" only when profile.getGoogleLinked() is true. Each
 * outcome opens its own replace group with a distinct key, and the single endReplaceGroup after
 * the branch closes whichever group was opened.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.valvaza.net.Profile;
import app.ui.AppTheme;

public final class VerifiedStatusLambda implements Function2 {
    public final int kind;
    public final Profile profile;

    public VerifiedStatusLambda(Profile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        
        int bits = (Integer) second;
        
        switch (kind) {
            case 0:
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    long color;
                    String status;
                    // Verified is drawn with AppTheme.ColorGreen and Not verified with
                    // AppTheme.ColorYellow; the distinct group keys stop the composer from reusing
                    // one branch's slots for the other.
                    if (profile.getEmailVerified()) {
                        composer.startReplaceGroup(-1349118066);
                        status = "Verified";
                        color = AppTheme.ColorGreen;
                    } else {
                        composer.startReplaceGroup(-1349117102);
                        status = "Not verified";
                        color = AppTheme.ColorYellow;
                    }
                    
                    NavigationActions.StatusText(status, color, composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    if (profile.getGoogleLinked()) {
                        composer.startReplaceGroup(1370389776);
                        NavigationActions.StatusText("Linked", AppTheme.ColorGreen, composer, 6);
                    } else {
                        // The unlinked case opens an empty group so the shared endReplaceGroup
                        // below still has a group to close.
                        composer.startReplaceGroup(-486161816);
                    }
                    
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                
                return Unit.INSTANCE;
        }
    }
}
