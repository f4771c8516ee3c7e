package texts;

/** Texts of the tariff screen. */
public interface TariffStrings {
    String headerText();

    String paymentText();

    String costText();
}
