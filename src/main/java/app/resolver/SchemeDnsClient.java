package app.resolver;

import java.util.EnumSet;

import app.dispatch2.TaskDispatcher;
import app.dns.DnsCodecs;
import app.dns.DnsQuestion;
import app.dns.DnsRecordType;
import app.dnsquery.DnsQueryContext;
import dispatch.DispatchingSupplier;
import dnsmodel.Question;
import reactive.Single;
import resolving.DnsQuery;
import singles.SingleMapper;

/**
 * A DNS client of the network settings' dns table: kind 8 asks over HTTPS (DispatchingSupplier 8: the
 * context's endpoint is a RequestExecutor, its settings the request template with ${dns_request}), kind 9
 * over UDP (DispatchingSupplier 9: the name server's HostAddress and the timeout). The answer is the reply
 * read as a dns.DnsResponse.
 */
public final class SchemeDnsClient extends DnsClient {
    public final int kind;
    public final DnsQueryContext context;

    public SchemeDnsClient(int kind, DnsQueryContext context) {
        super(EnumSet.allOf(DnsRecordType.class), false);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Single query(DnsQuestion question) {
        DnsQuery query = new DnsQuery(new Question(question.name, question.type), null);
        Single reply = (Single) new DispatchingSupplier(kind, context, query).get();
        // The HTTPS reply is read already; the UDP one comes as its bytes.
        return kind == 9 ? com.bumptech.glide.d_2.q(new SingleMapper(reply, new TaskDispatcher(DnsCodecs.DEFAULT, 23), 1)) : reply;
    }

    @Override
    public String toString() {
        return (kind == 8 ? "DNS over HTTPS " : "DNS over UDP ") + context.endpoint;
    }
}
