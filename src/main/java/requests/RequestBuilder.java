package requests;

import java.net.URI;
import java.util.function.Consumer;

import app.http.HttpRequest;
import network.NetworkRequest2;

/**
 * Builds a NetworkRequest2 for a base url. Configurers (a Consumer, RxJava Consumer or Kotlin
 * function) edit the HttpRequest in the order given; build() resolves its target against the
 * base url: a full prototype or url is used as is, a path replaces the base url's path.
 */
public final class RequestBuilder {
    private final String baseUrl;
    private final HttpRequest request = new HttpRequest();

    public RequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public RequestBuilder(NetworkRequest2 template) {
        this.baseUrl = template.url;
        // The template's url is the full query text a configurer may fill in (a DNS-over-HTTPS request's).
        request.prototype = template.url;
        request.method = template.method;
        request.body = template.body;
        request.headers.putAll(template.headers);
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder configure(Object configurer) {
        if (configurer instanceof Consumer) {
            ((Consumer<Object>) configurer).accept(request);
        } else if (configurer instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) configurer).accept(request);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        } else if (configurer instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) configurer).invoke(request);
        } else if (configurer != null) {
            throw new IllegalArgumentException("Not a request configurer: " + configurer);
        }
        return this;
    }

    /** Same as configure; the listener edits the request before it is built. */
    public RequestBuilder setListener(Object listener) {
        return configure(listener);
    }

    public NetworkRequest2 build() {
        String target = request.prototype != null ? request.prototype
                : request.url != null ? request.url
                : request.path;
        String url;
        if (target == null || target.isEmpty()) {
            url = baseUrl;
        } else if (URI.create(target).isAbsolute() || baseUrl == null) {
            url = target;
        } else {
            url = URI.create(baseUrl).resolve(target).toString();
        }
        return new NetworkRequest2(url, request.method, request.headers, request.body);
    }
}
