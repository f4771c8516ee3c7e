package app.dialoginfo;

import app.action.ActionItem;
import java.util.List;

/**
 * A dialog with one text field: its starting value, hint, the pattern the text must match (empty
 * for any text) and the server's input type code.
 */
public final class InputDialogInfo extends DialogInfo {
    public final String initialValue;
    public final String hint;
    public final String regex;
    public final int inputType;

    public InputDialogInfo(String title, String initialValue, String hint, String regex, int inputType,
            List<ActionItem> actions, ActionItem toolbarAction) {
        super(title, actions, toolbarAction);
        this.initialValue = initialValue;
        this.hint = hint;
        this.regex = regex != null ? regex : "";
        this.inputType = inputType;
    }
}
