package loading;

import utils.ValuePair;

/** Loads the value named by a request pair; the loading callable runs it on the background pool. */
public interface LoadService {
    Object load(ValuePair request);
}
