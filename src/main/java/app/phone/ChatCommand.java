/*
 * Enumerates five commands, from setting recipient type to clearing the input.
 */
package app.phone;

public enum ChatCommand {
    SET_RECIPIENT_TYPE,
    SHOW_MESSAGES,
    SHOW_PROGRESS,
    SHOW_MAX_MESSAGES_LIMIT_ERROR,
    CLEAR_INPUT
}
