/*
 * Replays one of two composable calls from captured arguments that share Object-typed fields,
 * casting each back in invoke according to branch. Branch 0 passes a profile, a config, an enabled
 * flag and six Function0 callbacks to NavigationActions.ProfileScreen. Branch 1 passes a modifier,
 * list state, padding, arrangement, alignment, fling behaviour, enabled flag, overscroll effect
 * and content callback to AppContext.Render. The incoming int is discarded in both branches.
 */
package app.signin;

import com.valvaza.net.AppConfig;
import com.valvaza.net.Profile;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.ui.Modifier;
import containers.AppContext;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.gestures.FlingBehavior;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;

public final class ProfileScreenContent implements Function2 {
    public final Object profile;
    public final Object config;
    public final boolean enabled;
    public final Object onSave;
    public final Object onCancel;
    public final Object onReset;
    public final Object onSelect;
    public final Object onToggle;
    public final Function onClose;
    // 0 renders the profile screen, other values the list container.
    public final int branch;

    /**
     * Each callback goes into the field of the same name, and onClose holds a Function0 that case
     * 0 casts back; the trailing int is not kept.
     */
    public ProfileScreenContent(Profile profile, AppConfig config, boolean enabled, Function0 onSave, Function0 onCancel, Function0 onReset, Function0 onSelect, Function0 onToggle, Function0 onClose, int i) {
        this.branch = 0;
        this.profile = profile;
        this.config = config;
        this.enabled = enabled;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes updateChangedFlags(1) regardless of the int received.
                NavigationActions.ProfileScreen((Profile) this.profile, (AppConfig) this.config, this.enabled, (Function0) this.onSave, (Function0) this.onCancel, (Function0) this.onReset, (Function0) this.onSelect, (Function0) this.onToggle, (Function0) this.onClose, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch profile holds the Modifier, config the LazyListState, onSave the
                // padding, onCancel the vertical arrangement, onReset the horizontal alignment,
                // onSelect the fling behaviour, onToggle the overscroll effect and onClose the
                // content callback; the flags are fixed at 7.
                AppContext.Render((Modifier) this.profile, (LazyListState) this.config, (PaddingValues) this.onSave, (Arrangement.Vertical) this.onCancel, (Alignment.Horizontal) this.onReset, (FlingBehavior) this.onSelect, this.enabled, (OverscrollEffect) this.onToggle, (Function1) this.onClose, c2, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }

    public ProfileScreenContent(Modifier modifier, LazyListState density, PaddingValues arrangement, Arrangement.Vertical alignment, Alignment.Horizontal layout, FlingBehavior damping, boolean enabled, OverscrollEffect scrollState, Function1 callback, int i) {
        this.branch = 1;
        this.profile = modifier;
        this.config = density;
        this.onSave = arrangement;
        this.onCancel = alignment;
        this.onReset = layout;
        this.onSelect = damping;
        this.enabled = enabled;
        this.onToggle = scrollState;
        this.onClose = callback;
    }
}
