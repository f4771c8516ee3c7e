package forms;

/** The action an instruction screen asks for; EXIT leaves the form. */
public enum InstructionAction {
    EXIT
}
