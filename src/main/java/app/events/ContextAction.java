package app.events;

/** The actions a ContextMessage carries (its type); none is sent by the app's own code. */
public enum ContextAction {
}
