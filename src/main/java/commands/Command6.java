package commands;

/** Action types of event kind 6; no constant of it is named by the app's code. */
public enum Command6 {
}
