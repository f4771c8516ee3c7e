package codec.serial;

/** A strategy that writes or reads the values of one type in a serial format. */
public interface SerialStrategy {
}
