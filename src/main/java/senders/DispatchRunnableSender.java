package senders;

/** Sends what it has gathered when its dispatch task runs (the task reports what send throws). */
public interface DispatchRunnableSender {
    void send();
}
