package alerts;

/** An alert the server sends for a screen to show as a dialog. */
public interface Alert {
}
