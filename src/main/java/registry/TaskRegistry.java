package registry;

import java.util.HashSet;
import java.util.Set;

/** Keeps the task completion sources still waiting for a result; guard pendingSources with lock. */
public class TaskRegistry {
    public final Object lock = new Object();
    public final Set<Object> pendingSources = new HashSet<>();
}
