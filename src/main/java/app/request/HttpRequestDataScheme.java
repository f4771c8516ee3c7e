/*
 * Holds the parts of an HTTP request in final fields: method, query, header list, a
 * HeaderTrashScheme and raw payload bytes. Equality compares payload contents rather than array
 * identity, and toString shortens large payloads.
 */
package app.request;

import android.util.Base64;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.b4_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.http.HttpMethod;

public final class HttpRequestDataScheme extends b4_2 {
    public final HttpMethod method;

    public final String query;

    public final List headers;

    public final HeaderTrashScheme headerTrashScheme;

    public final byte[] payload;

    public HttpRequestDataScheme(HttpMethod method, String query, List headers, HeaderTrashScheme headerTrashScheme, byte[] payload) {
        this.method = method;
        this.query = query;
        this.headers = headers;
        this.headerTrashScheme = headerTrashScheme;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || HttpRequestDataScheme.class != o.getClass()) return false;

        final HttpRequestDataScheme that = (HttpRequestDataScheme) o;
        // method is compared by reference, headers by their own equals, and headerTrashScheme only
        // by its source.
        return method == that.method
                && Objects.equals(query, that.query)
                && Objects.equals(headers, that.headers)
                && Objects.equals(headerTrashScheme, that.headerTrashScheme)
                && Objects.deepEquals(payload, that.payload);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes payload contents, matching deepEquals above; passing the array
        // itself would hash its identity, so equal requests could hash differently.
        return Objects.hash(method, query, headers, headerTrashScheme, Arrays.hashCode(payload));
    }

    @Override
    public final String toString() {
        // Payloads over 100 bytes pass only their first 100 bytes to e_2.j, followed by the full
        // length: a 250-byte payload ends with "... (250 bytes)". A null payload prints null.
        return "HttpRequestDataScheme{" +
                "method=" + method +
                ", query='" + query + '\'' +
                ", headers=" + headers +
                ", headerTrashScheme=" + headerTrashScheme +
                ", payload=" + (payload == null ? null : payload.length > 100 ? e_2.j(Base64.NO_WRAP, Arrays.copyOf(payload, 100)) + "... (" + payload.length + " bytes)" : e_2.j(Base64.NO_WRAP, payload)) +
                '}';
    }
}
