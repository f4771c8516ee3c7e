package app.state;

import app.misc.HitSettingsHandler;

/** A screen whose payment holder decides which payment-method lists pass (FilterPredicate variant 8). */
public final class PaymentMethodsScreen {
    public HitSettingsHandler paymentHolder;
}
