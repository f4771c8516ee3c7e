package lifecycle;

/** The lifecycle that the start-up tasks of the passenger frontend run under. */
public interface LifecycleHandle {
}
