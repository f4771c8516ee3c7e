package forms;

import action.ActionPayload;

/**
 * A view event of the account edit form: the AccountFormAction and its value (the typed text, or
 * for a field's check whether to keep its error hidden).
 */
public final class AccountFormEvent extends ActionPayload {
    public AccountFormEvent(Enum type, Object value) {
        super(type, value);
    }
}
