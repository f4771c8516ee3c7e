package images;

import java.util.Objects;

/** The picture the service screen shows for a tariff: where it is loaded from. */
public final class ServiceImage {
    public final String url;

    public ServiceImage(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceImage && Objects.equals(url, ((ServiceImage) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }

    @Override
    public String toString() {
        return "ServiceImage{url=" + url + "}";
    }
}
