package app.clicks;

/**
 * Click actions that need no target, chosen by kind: 17 the back dialog's action button. The
 * click is answered through the screen's own action stream; this hook has no target to act on,
 * so it does nothing more.
 */
public final class ClickHandlers implements Runnable {
    public final int kind;

    public ClickHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
