package launching;

/** Handles the arguments a screen is started with. */
public interface ArgsHandler<T> {
    void handle(T args);
}
