package app.fares;

/** The repository of trip fares that the price source loads tariffs' fares into. */
public class FareRepository {
}
