package app.dialoginfo;

import app.dialogactions.DialogAction;
import java.util.Collections;
import java.util.List;

/** What an action dialog shows: its title, its buttons and an optional toolbar button. */
public abstract class DialogInfo {
    public final String title;
    public final List<DialogAction> actions;
    public final DialogAction toolbarAction;

    protected DialogInfo(String title, List<DialogAction> actions, DialogAction toolbarAction) {
        this.title = title;
        this.actions = actions != null ? actions : Collections.emptyList();
        this.toolbarAction = toolbarAction;
    }
}
