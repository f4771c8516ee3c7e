package em;

/** Maps a value read from configuration (a JSON object) to the value it describes; null gives null. */
public interface a_2<A, B> {
    B map(A value) throws Exception;
}
