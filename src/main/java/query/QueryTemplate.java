package query;

/**
 * A request's full query text (a DNS-over-HTTPS request's, with ${dns_request} where the encoded query goes), as
 * the request being built holds it (app.http.HttpRequest).
 */
public class QueryTemplate {
    public String prototype;

    public QueryTemplate() {
    }

    public QueryTemplate(String prototype) {
        this.prototype = prototype;
    }
}
