package texts;

/** Texts of the tariff screen: its labels, and its fare rows' names and rates. */
public interface TariffStrings {
    String headerText();

    String paymentText();

    String costText();

    String flagDownFeeText();

    String minimumFareText();

    String maximumFareText();

    String distancePriceText();

    String farePerHourText();

    String taximeterFareText();

    String fixedPricesText();

    String noFixedPricesText();

    String periodFareText();

    /** An amount per kilometre, per hour or per minute. */
    String perKilometreText(String amount);

    String perHourText(String amount);

    String perMinuteText(String amount);

    /** A taximeter's time and distance rates, both counted (TIME_AND_MILEAGE) or either (TIME_OR_MILEAGE). */
    String timeAndDistanceText(String perMinute, String perKilometre);

    String timeOrDistanceText(String perMinute, String perKilometre);
}
