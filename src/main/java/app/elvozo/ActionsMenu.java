package app.elvozo;

import app.streams.Stream2;

/**
 * A screen's menu of actions (a ChoiceBuilder's Choices, set whole by setActions); the action of the entry the
 * user picks goes out on selectedStream.
 */
public final class ActionsMenu {
    public final Stream2 selectedStream = new Stream2();
    public Object actions;

    public void setActions(Object actions) {
        this.actions = actions;
    }
}
