package app.api;

import app.message.Address2;
import app.message.Money;
import java.util.ArrayList;

/** One service offered in a service class: its tariff, the class it belongs to, its price and the payment methods it takes. */
public final class ServiceTariff {
    public Address2 tariffId;
    public Address2 classId;
    public Money price;
    public ArrayList paymentMethods;
}
