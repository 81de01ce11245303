/*
 * Credentials made of a username and a password, both set once at construction and exposed as
 * public fields.
 */
package app.api;

public final class BasicCredentials implements Credentials {
    public final String username;

    public final String password;

    public BasicCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
