package selection;

import data.wrapper.PayloadHolder;

/** Picks the value a caller wants out of a payload holder. */
public interface FieldSelector {
    Object map(PayloadHolder source);
}
