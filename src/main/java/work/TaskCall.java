package work;

/** Starts a task and returns it, so a continuation can go on with the new task instead of the old one. */
public interface TaskCall {
    Object call();
}
