package app.callbacks2;

/** A search the search screen was asked to run. */
public class SearchRequest {
}
