package guard;

/**
 * Work run while a guard (a lock or a transaction) is held; gives the work's result.
 */
public interface GuardedTask {
    Object execute();
}
