package app.appearance;

import java.util.function.Consumer;

/**
 * Takes the result of the appearance picker opened from the side menu. The picker applies the chosen
 * mode itself; the menu only needs the request to finish, so the result is kept as the last one seen.
 */
public final class AppearanceResult implements Consumer<Object> {
    public final Object launcher;
    public final int kind;
    public Object lastResult;

    public AppearanceResult(Object launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        lastResult = result;
    }
}
