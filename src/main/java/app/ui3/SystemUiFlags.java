/*
 * Builds a fixed table of nine integer pairs once, when the class loads. The first value of each
 * pair is a distinct power of two from 1 to 256, and the result is exposed only as an Object.
 */
package app.ui3;

import kotlin.Pair;
import kotlin.collections.n0_2;

public abstract class SystemUiFlags {
    public static final Object flags;

    static {
        Pair pair = new Pair(1, 1);
        Pair pair2 = new Pair(2, 3);
        Pair pair3 = new Pair(4, 2);
        Pair pair4 = new Pair(8, 8194);
        Pair pair5 = new Pair(16, 33);
        Pair pair6 = new Pair(32, 4096);
        Pair pair7 = new Pair(64, 16384);
        flags = n0_2.g(pair, pair2, pair3, pair4, pair5, pair6, pair7, new Pair(128, 8192), new Pair(256, 524288));
    }
}
