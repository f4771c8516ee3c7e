package stateupdates;

/** One change of a screen's state, handed to the screen's render; subclasses carry what changed. */
public abstract class StateUpdate {
}
