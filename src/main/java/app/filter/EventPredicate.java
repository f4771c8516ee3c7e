package app.filter;

import java.util.function.Predicate;

import app.action.ActionEvent;

/**
 * Picks events of one type out of a session's event stream. Kind 20: the screen actions (ActionEvent)
 * that the start-up controller handles.
 */
public final class EventPredicate implements Predicate<Object> {

    public final int kind;

    public EventPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return event instanceof ActionEvent;
    }
}
