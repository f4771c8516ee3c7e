package app.api;

/**
 * The server's answer to whether a payment card may be deleted. Only OK lets the deletion go on;
 * the screens report any other answer as the reason it was not deleted.
 */
public enum ArrayHolder {
    OK
}
