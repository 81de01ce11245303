/*
 * Draws a "Cancel" text button inside a Compose group whose click handler is a SettingsCloseAction
 * over three captured states. The two kinds differ only in the code handed to SettingsCloseAction,
 * 8 for kind 0 and 12 for any other kind. The handler is cached in the composer's remembered-value
 * slot and rebuilt only when composer.changed reports one of the three states as changed or the
 * slot is still empty, so recomposition reuses the same handler otherwise.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;


public final class CancelButtonLambda implements Function2 {
    public final int kind;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;

    /**
     * The last argument only selects the kind.
     */
    public CancelButtonLambda(MutableState stateOne, MutableState stateTwo, MutableState stateThree, int stateFlags) {
        this.kind = stateFlags;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                // When (bits & 3) equals 2 no parameter is reported changed and the composer may
                // skip, in which case skipToGroupEnd moves past the group's content so its slots
                // stay aligned.
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // Uses non-short-circuit | so that changed is called for all three states on
                    // every pass; each call records its key in the composer, and skipping one
                    // would shift the later slots.
                    boolean invalid = composer.changed(stateOne)
                            | composer.changed(stateTwo)
                            | composer.changed(stateThree);
                    
                    Object value = composer.rememberedValue();
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new SettingsCloseAction(stateOne, stateTwo, stateThree, 8);
                        composer.updateRememberedValue(value);
                    }
                    
                    NavigationActions.textButton("Cancel", null, (Function0) value, 0L, composer, 6, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int bits = (Integer) second;
                
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    boolean invalid = composer.changed(stateOne)
                            | composer.changed(stateTwo)
                            | composer.changed(stateThree);
                    
                    Object value = composer.rememberedValue();
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new SettingsCloseAction(stateOne, stateTwo, stateThree, 12);
                        composer.updateRememberedValue(value);
                    }
                    
                    NavigationActions.textButton("Cancel", null, (Function0) value, 0L, composer, 6, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                
                return Unit.INSTANCE;
            }
        }
    }
}
