package app.api;

import api.BaseFare;

/**
 * A fare of a zone tariff that holds for a period of time (ZoneTariff.periodFares); the fares
 * screen lists its rows nested under the tariff's own.
 */
public class PeriodFare extends BaseFare {
}
