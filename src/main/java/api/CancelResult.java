package api;

/** Whether an order cancel went through. */
public class CancelResult {
    public boolean cancelled;
}
