package app.host;

/** The host (an activity or fragment) that a launcher is bound to. */
public interface HostHolder {
}
