package app.observable;

import com.bumptech.glide.d_2;
import functions.Action;
import functions.Consumer;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

/**
 * Defaults for subscribing to streams: the buffer size of operators that buffer, the error
 * handler for subscribers that give none (it reports the error as undeliverable) and the empty
 * completion handler.
 */
public final class StreamDefaults {
    /** 128 unless the system property rx3.buffer-size says otherwise, as in RxJava. */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    public static final Consumer<Throwable> ON_ERROR = error -> d_2.r(new OnErrorNotImplementedException(error));

    public static final Action ON_COMPLETE = () -> {
    };

    private StreamDefaults() {
    }
}
