package queue;

import java.util.LinkedList;

/** Tasks waiting to run, in the order they were queued. */
public final class TaskQueue {
    public final LinkedList<Object> tasks = new LinkedList<>();
}
