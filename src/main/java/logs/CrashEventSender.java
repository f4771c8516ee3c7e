package logs;

/** Sends the stored crash events; isSending while a send runs, hasPending when another was asked for meanwhile. */
public abstract class CrashEventSender {
    public boolean isSending;
    public boolean hasPending;

    public abstract void send();
}
