package query;

/** A DNS-over-HTTPS request template: the full query text, with ${dns_request} where the encoded query goes. */
public final class QueryTemplate {
    public String prototype;

    public QueryTemplate(String prototype) {
        this.prototype = prototype;
    }
}
