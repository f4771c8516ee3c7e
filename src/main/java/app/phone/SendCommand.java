/*
 * Enumerates four commands: allowing send, and showing progress, error or success.
 */
package app.phone;

public enum SendCommand {
    ALLOW_SEND, SHOW_PROGRESS, SHOW_ERROR, SHOW_SUCCESS
}
