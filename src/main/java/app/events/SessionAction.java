package app.events;

/**
 * The actions a session view event can carry (the type of a SessionMessage). The code here names
 * none of them.
 */
public enum SessionAction {
}
