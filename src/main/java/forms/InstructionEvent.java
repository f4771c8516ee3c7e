package forms;

import action.ActionPayload;

/**
 * A view event of the payment method instruction screen: the InstructionAction and its value.
 */
public final class InstructionEvent extends ActionPayload {
    public InstructionEvent(Enum type, Object value) {
        super(type, value);
    }
}
