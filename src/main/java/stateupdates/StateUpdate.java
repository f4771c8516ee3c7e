package stateupdates;

/**
 * One change of a screen's state, handed to the screen's render; subclasses carry what changed. A
 * controller emits it to its view session as it emits any action (Controller.emitAction), so it is one.
 */
public abstract class StateUpdate extends action.ActionPayload {
    protected StateUpdate(Enum key, Object value) {
        super(key, value);
    }
}
