package payments;

import requests.RequestOptions;

/**
 * What a Google Pay request is built from: the payment API's request options, whether the merchant
 * is in Japan (which changes the accepted card networks) and the card brand filter.
 */
public final class GooglePaySetup {
    public final RequestOptions requestOptions;
    public final boolean isJapan;
    public final Object cardBrandFilter;

    public GooglePaySetup(RequestOptions requestOptions, boolean isJapan, Object cardBrandFilter) {
        this.requestOptions = requestOptions;
        this.isJapan = isJapan;
        this.cardBrandFilter = cardBrandFilter;
    }
}
