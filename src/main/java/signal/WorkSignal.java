package signal;

/** A shared signal of work in progress: its state, given at the start and changed by whoever works. */
public final class WorkSignal {
    public volatile int state;

    public WorkSignal(int state) {
        this.state = state;
    }
}
