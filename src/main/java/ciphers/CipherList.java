package ciphers;

import java.util.List;

/** The cipher schemes of a TLS client hello, in the order the hello lists them. */
public final class CipherList {
    public final List schemes;

    public CipherList(List schemes) {
        this.schemes = schemes;
    }
}
