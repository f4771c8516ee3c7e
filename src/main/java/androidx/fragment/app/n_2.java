package androidx.fragment.app;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.HashMap;

import app.di.AppComponent2;
import app.graph.AppComponentGraph;
import app.protocol.ProtocolMessage;
import app.ui.BaseViewPresenter;
import app.util3.CollectionUtils;

/**
 * Base of the app's value holders: a keeps the wrapped value (a Ride, a message registry, card
 * settings ...). Holders wrapping a registry decode payloads with w1; table holders store entries
 * with B1.
 */
public class n_2 {
    public Object a;
    /** The app component's order graph and trip component: set by Processor, read by BaseController. */
    public AppComponentGraph orderRepository;
    public AppComponent2 tripRepository;
    /** The app component's geocoding part and service component: set and read by Processor. */
    public geocoding.GeoCoder geoCoder;
    public app.component.ServiceComponent serviceComponent;

    public n_2() {
    }

    public n_2(Object a) {
        this.a = a;
    }

    /** Decodes a wire-format payload with the message registry held in a; a decoded message is returned as is. */
    public final Object w1(Object payload) {
        if (payload == null || payload instanceof ProtocolMessage) {
            return payload;
        }
        try {
            return CollectionUtils.deserialize((byte[]) payload, (BaseViewPresenter) this.a);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores value under key in the table held in a, creating the table on first use. */
    public final void B1(Object value, String key) {
        if (this.a == null) {
            this.a = new HashMap<String, Object>();
        }
        ((Map<String, Object>) this.a).put(key, value);
    }
}
