/*
 * Holds three built-in server URLs that ConfigLoader falls back to.
 */
package app.config2;

public abstract class ServerUrls {
    public static final String[] apiUrls = {"https://api-fsn.taxi.example","https://api-hel.taxi.example","https://main.backup.example"};
}
