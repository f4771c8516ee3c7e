package xa0;

import codec.serial.Decoder;
import codec.serial.Encoder;
import za0.g_2;

/**
 * Serializer of one type: its descriptor, reading a value from a decoder, writing one to an
 * encoder.
 */
public interface a_2<T> {
    g_2 a();

    T b(Decoder decoder);

    void d(Encoder encoder, T value);
}
