// Stand-in for the Firebase Analytics SDK's app-instance-id executor, which is not served here: a
// plain thread pool that runs the id lookups.
package analyticsexec;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InstanceIdExecutor extends ThreadPoolExecutor {
    public InstanceIdExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
