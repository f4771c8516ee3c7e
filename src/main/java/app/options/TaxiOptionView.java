package app.options;

/** A row of the taxi options list, as the options presenter sees it. */
public interface TaxiOptionView extends util.compare.DiffItemContract {
}
