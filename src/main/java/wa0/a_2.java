package wa0;

import java.util.concurrent.Executor;

/** Executors for completion callbacks: a runs each task at once on the calling thread. */
public final class a_2 {
    public static final Executor a = Runnable::run;

    private a_2() {
    }
}
