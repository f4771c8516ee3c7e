package controllers;

/**
 * The second step of preparing a session (kind 0), run after the session log task. Its caller
 * shows no work of its own, so it completes at once; it holds the controller it was made for.
 */
public final class HeartbeatTask implements Runnable, io.reactivex.rxjava3.functions.Action {
    public final Object controller;
    public final int kind;

    public HeartbeatTask(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
