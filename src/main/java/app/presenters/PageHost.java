package app.presenters;

/** A presenter whose progress state can be set and that can be dismissed. */
public interface PageHost {
    void setState(Enum command, Object value);

    void dismiss();
}
