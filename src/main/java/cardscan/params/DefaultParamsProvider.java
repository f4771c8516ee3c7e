package cardscan.params;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gives the parameters that every card scan analytics event of a product carries. */
public final class DefaultParamsProvider {
    public final String sdkVersion;

    public DefaultParamsProvider(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public Map<String, String> paramsFor(ScanProduct product) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("product", product.name());
        params.put("sdk_version", sdkVersion);
        return params;
    }
}
