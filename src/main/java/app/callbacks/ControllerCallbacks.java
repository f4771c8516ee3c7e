package app.callbacks;

import java.util.function.Function;

import app.screens.ArrowBackController;

/**
 * Steps that screens chain after their requests; kind picks the step: 20 ends the back-arrow
 * screen once its session reset has completed, 17 hands a re-requested code on to the code
 * result handler.
 */
public final class ControllerCallbacks implements Runnable, Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public ControllerCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            // The reset is done: the screen is no longer busy and closes without a result.
            ArrowBackController controller = (ArrowBackController) owner;
            controller.inProgress = false;
            controller.finish2();
        }
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
