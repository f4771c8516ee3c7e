package app.datastore.handlers;

import java.util.function.Function;

/**
 * What a data store does when its file can't be read: the data made from the corruption error
 * replaces the file's contents.
 */
public final class CorruptionHandler {
    private final Function<? super Throwable, ?> produceNewData;

    public CorruptionHandler(Function<? super Throwable, ?> produceNewData) {
        this.produceNewData = produceNewData;
    }

    /** The data that replaces the corrupted file's contents. */
    public Object handleCorruption(Throwable error) {
        return produceNewData.apply(error);
    }
}
