package compose;

import java.util.List;

/**
 * Builds what a composite fetcher holds from its parts, in their order (for a scheme's fetchers, the
 * rotation that hands them out one after another).
 */
public interface CompositeBuilder {
    Object build(List<?> elements);
}
