/*
 * Wraps a single result value: either a list turned into a value by a ListTransformer, or a
 * CertificatePinningScheme stored directly.
 */
package app.response;

import transform.ListTransformer;

import com.bumptech.glide.c_2;

import java.util.List;

import app.util3.CollectionUtils;
import app.security.CertificatePinningScheme;

public final class ResultHolder extends c_2 {
    public final Object value;

    public ResultHolder(List list, ListTransformer listTransformer) {
        // A list that fails CollectionUtils.isNonEmpty leaves value null without calling the
        // transformer.
        this.value = CollectionUtils.isNonEmpty(list) ? listTransformer.apply(list) : null;
    }

    public ResultHolder(CertificatePinningScheme certificatePinningScheme) {
        this.value = certificatePinningScheme;
    }
}
