/*
 * Three constants. values() and ordinal() follow the order SIGN_IN, FORGOT_EMAIL, FORGOT_RESET.
 */
package app.signin;

public enum SignInStep {
    SIGN_IN,
    FORGOT_EMAIL,
    FORGOT_RESET
}
