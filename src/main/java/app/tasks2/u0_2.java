package app.tasks2;

/** A source that tells its t0_2 listeners when it has something for them (a date picker, a task step). */
public interface u0_2 {
}
