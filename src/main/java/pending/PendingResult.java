package pending;

import java.util.ArrayList;

/**
 * A result still being produced: the task producing it, the result once known, and the waiters to
 * tell when it arrives.
 */
public final class PendingResult {
    public Object task;
    public ResultValue result;
    public final ArrayList<Object> waiters = new ArrayList<>();
}
