/*
 * Enumerates two commands: posting a URL and opening one externally.
 */
package app.phone;

public enum UrlCommand {
    POST_URL, OPEN_URL_EXTERNAL
}
