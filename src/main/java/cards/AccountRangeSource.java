package cards;

/** A source of card account ranges (the ranges of card numbers that belong to one brand). */
public interface AccountRangeSource {
}
