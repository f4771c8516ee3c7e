package app.dialoginfo;

import app.action.ActionItem;
import java.util.Collections;
import java.util.List;

/** What an action dialog shows: its title, its buttons and an optional toolbar button. */
public abstract class DialogInfo {
    public final String title;
    public final List<ActionItem> actions;
    public final ActionItem toolbarAction;

    protected DialogInfo(String title, List<ActionItem> actions, ActionItem toolbarAction) {
        this.title = title;
        this.actions = actions != null ? actions : Collections.emptyList();
        this.toolbarAction = toolbarAction;
    }
}
