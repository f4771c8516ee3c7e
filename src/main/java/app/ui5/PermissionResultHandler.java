package app.ui5;

import kotlin.jvm.functions.Function0;

// Runs a permission answer when the user's choice comes back: kind 0 on denial, kind 1 when the
// permission is blocked for good.
public final class PermissionResultHandler implements Runnable {
    public final Function0<?> callback;
    public final int kind;

    public PermissionResultHandler(Function0<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke();
    }
}
