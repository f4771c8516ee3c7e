package app.camera;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A task to run with the scanner's camera once it is ready; invoke hands the camera to the target
 * (a function or consumer of the camera). Kind 0 wraps another such callback to queue it, kind 1 a
 * scan task, and kind 2 a task bound to its camera session.
 */
public final class CameraCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;
    public final CameraSession session;

    public CameraCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.session = null;
    }

    public CameraCallback(Object target, CameraSession session) {
        this.target = target;
        this.kind = 2;
        this.session = session;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object camera) {
        if (target instanceof Function1) {
            ((Function1<Object, Object>) target).invoke(camera);
        } else if (target instanceof Consumer) {
            ((Consumer<Object>) target).accept(camera);
        }
        return Unit.INSTANCE;
    }
}
