/*
 * Enumerates a single command, SHOW_INSTRUCTION; values() returns one element.
 */
package app.phone;

public enum InstructionCommand {
    SHOW_INSTRUCTION;
}
