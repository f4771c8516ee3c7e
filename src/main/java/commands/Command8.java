package commands;

/** Action types of event kind 8; no constant of it is named by the app's code. */
public enum Command8 {
}
