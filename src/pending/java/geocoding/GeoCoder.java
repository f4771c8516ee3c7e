package geocoding;

import app.payment.Resolver;
import app.processor.Processor;
import app.threeds.util.MultiHelper;
import factories.Factory;

/**
 * The geocoding part of the app's dependency graph: the modules it is built from and the processor
 * that owns the graph. The graph's other components are handed this part when they are made.
 */
public final class GeoCoder {

    public final Factory factory;
    public final Resolver resolver;
    public final MultiHelper multiHelper;
    public final Processor processor;

    public GeoCoder(Factory factory, Resolver resolver, MultiHelper multiHelper, Processor processor) {
        this.factory = factory;
        this.resolver = resolver;
        this.multiHelper = multiHelper;
        this.processor = processor;
    }
}
