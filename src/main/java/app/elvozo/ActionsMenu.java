package app.elvozo;

import app.streams.Stream2;
import choices.ChoiceBuilder;

/**
 * The options menu of a screen: the entries it offers now (set by the controller), and the events
 * of the entries the user picks, which the controller binds as its actions.
 */
public final class ActionsMenu {
    public final Stream2 selectedStream = new Stream2();
    public ChoiceBuilder.Choices choices;

    public void setActions(ChoiceBuilder.Choices choices) {
        this.choices = choices;
    }
}
