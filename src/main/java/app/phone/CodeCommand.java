/*
 * Enumerates two commands: copying the code to clipboard and regenerating it.
 */
package app.phone;

public enum CodeCommand {
    COPY_CODE_TO_CLIPBOARD, REGENERATE_CODE
}
