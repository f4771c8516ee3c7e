package reactive;

/** A callback that receives one value, as the stream operators take it. */
public interface Consumer extends z50.f_2 {
}
