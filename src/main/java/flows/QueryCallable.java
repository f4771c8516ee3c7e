/*
 * Turns the query's asynchronous resolution into a blocking call. The success and error handlers
 * each record their value and count the latch down. The calling thread then waits on the latch and
 * rethrows or returns whatever was recorded.
 */
package flows;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import resolving.DnsQuery;
import resolving.NameServer;

/**
 * Asks one DNS query and waits for the answer (kind 4): the resolver's transport (or else its
 * client) is the name server that answers. Fails with the server's error.
 */
public final class QueryCallable implements Callable<Object> {
    public final Object client;
    public final Object transport;
    public final DnsQuery query;
    public final int kind;

    public QueryCallable(Object client, Object transport, DnsQuery query, int kind) {
        this.client = client;
        this.transport = transport;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        NameServer server;
        // The transport is checked first, so when both are name servers the transport answers.
        if (transport instanceof NameServer) {
            server = (NameServer) transport;
        } else if (client instanceof NameServer) {
            server = (NameServer) client;
        } else {
            throw new IllegalStateException("No name server to ask for " + query);
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        query.resolve(server).subscribe(value -> {
            answer.set(value);
            done.countDown();
        }, error -> {
            failure.set((Throwable) error);
            done.countDown();
        });
        // Waits with no timeout, so call returns only once the query has answered or failed.
        done.await();
        Throwable error = failure.get();
        if (error instanceof Exception) {
            throw (Exception) error;
        }
        // A Throwable that is not an Exception, such as an Error, is wrapped in a RuntimeException
        // rather than rethrown as it is.
        if (error != null) {
            throw new RuntimeException(error);
        }
        return answer.get();
    }
}
