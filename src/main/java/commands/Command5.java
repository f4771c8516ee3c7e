package commands;

/** Action types of event kind 5; no constant of it is named by the app's code. */
public enum Command5 {
}
