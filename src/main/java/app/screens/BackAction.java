package app.screens;

/**
 * What the back arrow of a setup screen does, by kind (2, 3 and 4 are the setup steps that set
 * one); the screen holding it reads the kind when the user goes back.
 */
public final class BackAction {
    public final int kind;

    public BackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "BackAction(" + kind + ")";
    }
}
