package timing;

/** Gives the current time, in milliseconds, as a Number. */
public interface TimestampSource {
    Object invoke();
}
