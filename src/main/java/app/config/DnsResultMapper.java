package app.config;

import java.util.function.Function;

/**
 * Maps the answers of a DNS client chosen by a resolver, by kind; kind 19 hands the answers on as
 * they came, with the resolver and the source address they were asked from kept alongside.
 */
public final class DnsResultMapper implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;
    public final Object resolver;
    public final String sourceAddress;

    public DnsResultMapper(int kind, Object resolver, String sourceAddress) {
        this.kind = kind;
        this.resolver = resolver;
        this.sourceAddress = sourceAddress;
    }

    @Override
    public Object apply(Object answers) {
        return answers;
    }
}
