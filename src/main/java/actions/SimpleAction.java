package actions;

/** A lifecycle step's action chosen by kind alone (16: the main screen's attach hook); it has no work of its own. */
public final class SimpleAction implements Runnable {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing to hand on: the action is bound to no target.
    }
}
