package mappers;

import java.util.function.Function;

import dns.DnsResponse;

/**
 * Maps a resolved response, chosen by kind. Kind 19: a DNS response becomes its answer records,
 * the list that the response cache keeps. Other values pass unchanged.
 */
public final class ResponseMappers implements Function<Object, Object> {
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 19 && value instanceof DnsResponse) {
            return ((DnsResponse) value).answers;
        }
        return value;
    }
}
