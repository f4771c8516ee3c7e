package app.phone;

/** Commands a timer screen sends; no constant of it is named by the app's code. */
public enum TimerCommand {
}
