package logtarget;

/**
 * Names a logger (used as the logger's tag).
 */
public final class LogTarget {

    private LogTarget() {
    }
}
