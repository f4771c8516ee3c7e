package clicks;

/**
 * The tap action of a dialog button that only closes the dialog (the OK of an alert, the negative
 * button of the cancellation dialogs): the dialog dismisses itself on any tap, so running it does nothing.
 */
public final class ClickHandler implements Runnable {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
