package app.signin;

import com.valvaza.net.Profile;
import app.ui.AppTheme;
import j7.y_2;
import v0.r_2;
import w7.e_2;

/**
 * Kind 0 shows emailVerified, and any other kind shows googleLinked.
 */
public final class VerifiedStatusLambda implements e_2 {
    public final int kind;
    public final Profile profile;

    public VerifiedStatusLambda(Profile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public Object d(Object first, Object second) {
        int kind = this.kind;
        r_2 composer = (r_2) first;
        
        int bits = (Integer) second;
        
        switch (kind) {
            case 0:
                if (composer.R(bits & 1, (bits & 3) != 2)) {
                    long color;
                    String status;
                    // An unverified email still shows text: "Not verified" in ColorYellow.
                    if (profile.emailVerified) {
                        // Each branch passes its own key to Z, and the p(false) after the if
                        // closes either one.
                        composer.Z(-1349118066);
                        status = "Verified";
                        color = AppTheme.ColorGreen;
                    } else {
                        composer.Z(-1349117102);
                        status = "Not verified";
                        color = AppTheme.ColorYellow;
                    }
                    
                    NavigationActions.StatusText(status, color, composer, 6);
                    composer.p(false);
                } else {
                    composer.U();
                }
                
                return y_2.a;
            default:
                if (composer.R(bits & 1, (bits & 3) != 2)) {
                    // When not linked nothing is drawn, but Z and p still run, so the pairing
                    // holds.
                    if (profile.googleLinked) {
                        composer.Z(1370389776);
                        NavigationActions.StatusText("Linked", AppTheme.ColorGreen, composer, 6);
                    } else {
                        composer.Z(-486161816);
                    }
                    
                    composer.p(false);
                } else {
                    composer.U();
                }
                
                return y_2.a;
        }
    }
}
