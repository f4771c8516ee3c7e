package reactive;

/** A function from one value to another, as the stream operators take it. */
public interface MapFunction extends z50.i_2 {
}
