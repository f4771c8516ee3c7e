package app.callbacks;

import java.util.Set;

import logging.Logger2;

/** Resolves which top-up methods and gateways a merchant accepts; methods holds the accepted providers. */
public class MerchantResolver {
    public final Set<Object> methods;
    public final Logger2 logger = Logger2.forClass(MerchantResolver.class);

    public MerchantResolver(Set<Object> methods) {
        this.methods = methods;
    }
}
