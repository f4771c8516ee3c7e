/*
 * Android Handler bound to the supplied Looper that also serves as a Poster.
 */
package app.data2;

import android.os.Handler;
import android.os.Looper;

import posting.Poster;

public final class MainThreadHandler extends Handler implements Poster {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
