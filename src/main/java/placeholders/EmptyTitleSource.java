package placeholders;

import sources.ChatTitleSource;

/** A text slot with no view behind it: values set on it are dropped. */
public final class EmptyTitleSource implements ChatTitleSource {
    @Override
    public void setValue(Object value) {
    }
}
