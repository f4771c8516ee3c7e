package app.tasks2;

/** Told when a source (a date picker or a task step) has something for it. */
public interface t0_2 {
    void a(u0_2 source);
}
