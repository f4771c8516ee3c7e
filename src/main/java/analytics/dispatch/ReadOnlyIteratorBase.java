package analytics.dispatch;

import java.util.Iterator;

/** An iterator whose remove always throws. */
public abstract class ReadOnlyIteratorBase implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
