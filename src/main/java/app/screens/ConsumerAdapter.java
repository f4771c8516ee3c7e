/*
 * Adapts a stream to a Consumer: accept casts the value to the type that kind names and passes it
 * to the stream's onNext. Kind 0 expects AndroidPhoneCode, 1 expects ImageSource, 2 expects
 * Boolean, and any other kind expects Position; a value of another type throws ClassCastException.
 */
package app.screens;

import java.util.function.Consumer;

import app.data2.AndroidPhoneCode;
import app.media.ImageSource;
import util.compare.Position;

public final class ConsumerAdapter implements Consumer {
    // Receives every accepted value through onNext
    public final app.streams.Stream2 target;
    /**
     * Chooses only the cast, since every kind forwards to the same target.
     */
    public final int kind;

    public ConsumerAdapter(app.streams.Stream2 stream, int kind) {
        this.kind = kind;
        target = stream;
    }

    @Override
    public final void accept(Object value) {
        final app.functions.Observer observer;
        final Object item;
        switch (kind) {
            case 0: {
                observer = target;
                item = (AndroidPhoneCode) value;
                break;
            }
            case 1: {
                observer = target;
                item = (ImageSource) value;
                break;
            }
            case 2: {
                observer = target;
                item = (Boolean) value;
                break;
            }
            default: {
                observer = target;
                item = (Position) value;
                break;
            }
        }
        observer.onNext(item);
    }

}
