/*
 * Answers each PaymentNames question by delegating to the matching method of the held
 * LocalizedStrings on every call, so no name is stored here and the texts are whatever those
 * strings return at that moment.
 */
package app.payments;

import strings.LocalizedStrings;

/** The payment methods' names, read from the texts of the current locale. */
public final class LocalizedPaymentNames implements PaymentNames {
    public final LocalizedStrings strings;

    public LocalizedPaymentNames(LocalizedStrings strings) {
        this.strings = strings;
    }

    @Override
    public String cash() {
        return strings.cash();
    }

    @Override
    public String card() {
        return strings.card();
    }

    @Override
    public String terminal() {
        return strings.terminal();
    }

    @Override
    public String wallet() {
        return strings.wallet();
    }
}
