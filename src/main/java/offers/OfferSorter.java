package offers;

/**
 * Sorts the offers shown to the passenger: by the first sort key descending, then by the second and
 * third ascending (each key is read with pricing.SortKeyExtractor).
 */
public final class OfferSorter {
}
