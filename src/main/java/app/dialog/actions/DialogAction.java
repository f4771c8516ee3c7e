package app.dialog.actions;

/**
 * A dialog button's action, told apart by kind (for example 21 dismisses). The handler compares
 * the instance it was given, so each button gets its own. It gives the event of its kind (the
 * kinds of checkout2.EventFactory: 7 confirms a call, 21 gives none) that the picked button sends.
 */
public final class DialogAction implements java.util.function.Supplier<Object> {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new app.checkout2.EventFactory(kind).get();
    }
}
