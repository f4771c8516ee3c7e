package api;

/** The base fare of a tariff, as a fare line holds it. */
public class BaseFare {
}
