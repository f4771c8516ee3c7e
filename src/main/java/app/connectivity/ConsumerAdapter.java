package app.connectivity;

import app.data.RecipientInfo;
import app.transition.ControllerView;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import z50.f_2;

public final class ConsumerAdapter implements f_2, java.util.function.Function {

    // selects which value type is forwarded to the consumer
    public final int variant;
    public final Consumer consumer;

    public ConsumerAdapter(Consumer consumer, int i) {
        this.variant = i;
        this.consumer = consumer;
    }

    /** A mapper with no consumer (variant 11: a profile update's answer to its result). */
    public ConsumerAdapter(int i) {
        this(null, i);
    }

    /** Variant 11: the server's answer to a profile update gives its result (UPDATED or the error). */
    @Override
    public final Object apply(Object obj) {
        return ((app.api.ProfileUpdateResponse) obj).result;
    }

    /**
     * The variant must match the runtime type of obj, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                this.consumer.accept((List) obj);
                return;
            case 1:
                this.consumer.accept((RecipientInfo) obj);
                return;
            case 2:
                // The view a controller was bound to (Controller.withController).
                this.consumer.accept((ControllerView) obj);
                return;
            // Any variant other than 0 to 2 unwraps an Optional, passing null to the consumer when
            // it is empty.
            default:
                this.consumer.accept(((Optional) obj).orElse(null));
                return;
        }
    }
}
