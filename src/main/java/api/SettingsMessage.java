package api;

/** New settings data from the server; may be missing. */
public class SettingsMessage {
    public Object data;
}
