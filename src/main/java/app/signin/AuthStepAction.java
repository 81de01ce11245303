package app.signin;

import j7.y_2;
import v0.w0_2;
import w7.a_2;

public final class AuthStepAction implements a_2 {
    public final int kind;
    public final w0_2 stepState;
    public final w0_2 emailError;
    public final w0_2 passwordError;

    /**
     * kind is taken from the last argument. The three states are used as each kind needs.
     */
    public AuthStepAction(w0_2 stepState, w0_2 emailError, w0_2 passwordError, int passwordErrorValue) {
        this.kind = passwordErrorValue;
        this.stepState = stepState;
        this.emailError = emailError;
        this.passwordError = passwordError;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 0: {
                w0_2 stepState = this.stepState;
                // Both errors are set to null only when isEmailValid returns false; a valid email
                // leaves them unchanged.
                if (!NavigationActions.isEmailValid(stepState)) {
                    emailError.setValue(null);
                    passwordError.setValue(null);
                }
                return y_2.a;
            }
            case 1:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.FORGOT_EMAIL
                );
                return y_2.a;
            case 2: {
                w0_2 stepState = this.stepState;
                // stepState and emailError must hold Booleans here, and a null in either throws
                // NullPointerException on unboxing. passwordError becomes TRUE only when both are
                // false.
                if (!((Boolean) stepState.getValue()) && !((Boolean) emailError.getValue())) {
                    Boolean errorValue = Boolean.TRUE;
                    passwordError.setValue(errorValue);
                }
                return y_2.a;
            }
            case 3:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.SIGN_IN
                );
                return y_2.a;
            case 4:
                NavigationActions.setSignInStep(
                        stepState,
                        emailError,
                        passwordError,
                        SignInStep.FORGOT_EMAIL
                );
                return y_2.a;
            // Any kind above 4 or below 0: FORGOT_RESET goes back to FORGOT_EMAIL, and any other
            // step goes to SIGN_IN.
            default:
                SignInStep nextStep;
                if (stepState.getValue() == SignInStep.FORGOT_RESET) {
                    nextStep = SignInStep.FORGOT_EMAIL;
                } else {
                    nextStep = SignInStep.SIGN_IN;
                }
                
                NavigationActions.setSignInStep(stepState, emailError, passwordError, nextStep);
                return y_2.a;
        }
    }
}
