package j0;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future of the next result (an async function for chaining futures). */
public interface a_2 {
    ListenableFuture apply(Object input);
}
