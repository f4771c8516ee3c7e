package app.datastore.core;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

/**
 * Makes the coordinator of a store's file for a store used by this process only: a lock that
 * serializes writes and a version that counts them, so readers can tell their copy is stale.
 */
public final class CoordinatorFactory implements Function1<File, CoordinatorFactory.Coordinator> {

    public static final CoordinatorFactory instance = new CoordinatorFactory();

    private CoordinatorFactory() {
    }

    @Override
    public Coordinator invoke(File file) {
        return new Coordinator(file);
    }

    /** Coordinates the reads and writes of one file within this process. */
    public static final class Coordinator {
        public final File file;
        public final ReentrantLock lock = new ReentrantLock();
        public final AtomicInteger version = new AtomicInteger();

        public Coordinator(File file) {
            this.file = file;
        }
    }
}
