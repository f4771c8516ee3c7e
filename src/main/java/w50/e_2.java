package w50;

/**
 * Base of the app's backpressured streams; b is the buffer size their operators prefetch, 128
 * unless the system property rx3.buffer-size sets another (at least 1).
 */
public abstract class e_2 {
    public static final int b = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));
}
