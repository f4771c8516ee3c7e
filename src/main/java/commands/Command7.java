package commands;

/** Action types of event kind 7; no constant of it is named by the app's code. */
public enum Command7 {
}
