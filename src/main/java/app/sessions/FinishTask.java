package app.sessions;

/** Work that a posted runnable finishes later, from the thread it runs on. */
public interface FinishTask {
    void complete();
}
