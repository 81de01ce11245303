/*
 * Builds no-argument callbacks over three shared states, with kind choosing what invoke does:
 * check the email, guard the password error, or move between the SIGN_IN, FORGOT_EMAIL and
 * FORGOT_RESET steps. Step changes all go through NavigationActions.setSignInStep, which receives
 * the three states unchanged along with the target step.
 */
package app.signin;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthStepAction implements Function0 {
    /**
     * Set from the constructor's last argument; kinds 1 and 4 both go to FORGOT_EMAIL, and any
     * value above 4 takes the back branch.
     */
    public final int kind;
    public final MutableState stepState;
    public final MutableState emailError;
    public final MutableState passwordError;

    public AuthStepAction(MutableState stepState, MutableState emailError, MutableState passwordError, int passwordErrorValue) {
        this.kind = passwordErrorValue;
        this.stepState = stepState;
        this.emailError = emailError;
        this.passwordError = passwordError;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                MutableState stepState = this.stepState;
                // When isEmailValid reports false for the step state, both the email and password
                // error states are cleared to null; a valid result leaves them as they are.
                if (!NavigationActions.isEmailValid(stepState)) {
                    emailError.setValue(null);
                    passwordError.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 1:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.FORGOT_EMAIL
                );
                return Unit.INSTANCE;
            case 2: {
                MutableState stepState = this.stepState;
                // This kind treats stepState and emailError as Boolean holders, as the casts
                // require; the password error is set to TRUE only when both are false, while
                // either being true leaves it untouched.
                if (!((Boolean) stepState.getValue()) && !((Boolean) emailError.getValue())) {
                    Boolean errorValue = Boolean.TRUE;
                    passwordError.setValue(errorValue);
                }
                return Unit.INSTANCE;
            }
            case 3:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.SIGN_IN
                );
                return Unit.INSTANCE;
            case 4:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.FORGOT_EMAIL
                );
                return Unit.INSTANCE;
            default:
                SignInStep nextStep;
                // Back navigation: FORGOT_RESET steps back to FORGOT_EMAIL, and every other step,
                // FORGOT_EMAIL included, returns to SIGN_IN.
                if (stepState.getValue() == SignInStep.FORGOT_RESET) {
                    nextStep = SignInStep.FORGOT_EMAIL;
                } else {
                    nextStep = SignInStep.SIGN_IN;
                }
                
                NavigationActions.setSignInStep(stepState, emailError, passwordError, nextStep);
                return Unit.INSTANCE;
        }
    }
}
