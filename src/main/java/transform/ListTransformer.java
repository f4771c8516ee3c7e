package transform;

import java.util.List;

/** Turns a non-empty list into one value. */
public interface ListTransformer {
    Object apply(List list);
}
