package search;

/**
 * The state of a search screen: the stream of typed queries (input), the stream of results
 * (output) and the scheduler searches run on; for a route search also the current query, the
 * selected location and the return time.
 */
public final class SearchState {
    public Object input;
    public Object output;
    public Object scheduler;
    public Object query;
    public Object selection;
    public Object returnTime;
}
