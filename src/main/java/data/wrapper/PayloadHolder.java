/*
 * Holds a payload chosen by variant. Variant 1 holds a CipherList built from the scheme's cipher
 * schemes, or null if the scheme or that list is null; any other variant holds the scheme itself.
 */
package data.wrapper;

import base.BaseHolder;

import ciphers.CipherList;

import tls.scheme.TLSClientHelloScheme;

public final class PayloadHolder extends BaseHolder {
    public final Object payload;

    public PayloadHolder(TLSClientHelloScheme scheme, int variant) {
        switch (variant) {
            case 1:
                this.payload = (scheme == null || scheme.ciphersSchemes == null) ? null : new CipherList(scheme.ciphersSchemes);
                return;
            default:
                this.payload = scheme;
                return;
        }
    }

}
