package commands;

/** Action types of event kind 3; no constant of it is named by the app's code. */
public enum Command3 {
}
