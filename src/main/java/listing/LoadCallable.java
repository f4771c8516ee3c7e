package listing;

import java.util.function.Supplier;

import loading.LoadService;
import utils.ValuePair;

/** Loads the value named by the request pair through the service when called (the stream it answers). */
public final class LoadCallable implements Supplier<Object> {
    public final LoadService service;
    public final ValuePair request;

    public LoadCallable(LoadService service, ValuePair request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public Object get() {
        return service.load(request);
    }
}
