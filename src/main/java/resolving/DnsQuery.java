package resolving;

import dnsmodel.Question;
import reactive.Single;

/**
 * One DNS question with the resolver's options. edns holds the EDNS options the query carries
 * (null for a plain query, which limits a UDP answer to 512 bytes).
 */
public final class DnsQuery {
    public final Question question;
    public final Object edns;

    public DnsQuery(Question question, Object options) {
        this.question = question;
        this.edns = options;
    }

    public String hostName() {
        return question.name;
    }

    /** Asks the given name server; the answer's records come as one list. */
    public Single resolve(NameServer nameServer) {
        return nameServer.query(this);
    }

    @Override
    public String toString() {
        return "DnsQuery{" + question + '}';
    }
}
