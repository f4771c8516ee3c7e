package commands;

/**
 * Commands that ask the user to confirm.
 */
public enum CommandType {
    CONFIRM_DELETE
}
