package app.di;

import app.misc.HitSettingsHandler;
import app.payments.LocalizedPaymentNames;
import java.util.function.Supplier;
import strings.LocalizedStrings;

/** The texts a finished-trip screen names things with: the payment methods' names of the current locale. */
public final class ResourceComponent {
    /** The current locale's texts, read when a handler is asked for. */
    public final Supplier<LocalizedStrings> strings;

    public ResourceComponent(Supplier<LocalizedStrings> strings) {
        this.strings = strings;
    }

    /** A handler holding the payment methods' localized names (getPaymentTypeName reads them). */
    public HitSettingsHandler getHitSettingsHandler() {
        return new HitSettingsHandler<>(new LocalizedPaymentNames(strings.get()));
    }
}
