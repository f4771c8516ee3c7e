package app.events;

/** The actions a ConfigTable event carries (its type); none is sent by the app's own code. */
public enum TableAction {
}
