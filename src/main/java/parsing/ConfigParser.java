package parsing;

/** Parses one part of the configuration into its settings; null when the part is missing. */
public interface ConfigParser<N, T> {
    T parse(N node);
}
