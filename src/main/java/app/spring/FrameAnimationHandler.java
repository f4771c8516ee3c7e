package app.spring;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Drives the running spring animations once a frame: holds the animations (a finished one's slot
 * is nulled and listDirty set until the list is compacted), their delayed start times, the
 * duration scale, and the frame callback, choreographer and runnable that request the next frame.
 */
public class FrameAnimationHandler {
    /** The frame callback; its handler is the handler it steps. */
    public final FrameCallback frameCallback = new FrameCallback(this);
    public final ArrayList<Object> animations = new ArrayList<>();
    /** Start times (uptime ms) of animations whose start is delayed. */
    public final HashMap<Object, Long> delayedStartTimes = new HashMap<>();
    /** True while animations holds nulled slots. */
    public boolean listDirty;
    /** The system animator duration scale; 0 ends animations at once. */
    public float durationScale = 1.0f;
    public final ScaleListener scaleListener = new ScaleListener();
    public final ChoreographerHolder choreographer = new ChoreographerHolder();
    /** Steps all animations by one frame; posted again while animations remain. */
    public Runnable frameRunnable;

    /** The callback a frame runs. */
    public static final class FrameCallback {
        public final Object handler;

        public FrameCallback(Object handler) {
            this.handler = handler;
        }
    }

    /** Follows the duration scale setting while animations run. */
    public static final class ScaleListener {
        public boolean registered;

        public void unregister() {
            registered = false;
        }
    }

    /** The choreographer of the thread the animations run on, taken when first used there. */
    public static final class ChoreographerHolder {
        public Object lifecycle;

        public ChoreographerHolder() {
            lifecycle = android.os.Looper.myLooper() != null ? Choreographer.getInstance() : null;
        }
    }
}
