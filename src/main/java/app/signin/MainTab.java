/*
 * Seven constants. ordinal() and values() follow this listed order, from TODAY to DISCLOSURE.
 */
package app.signin;

public enum MainTab {
    TODAY,
    HISTORY,
    STATS,
    FRIENDS,
    SETTINGS,
    SIGNIN,
    DISCLOSURE
}
