package xa0;

import codec.serial.Decoder;
import codec.serial.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer of one type: its descriptor, reading a value from a decoder, writing one to an
 * encoder.
 */
public interface a_2<T> {
    SerialDescriptor a();

    T b(Decoder decoder);

    void d(Encoder encoder, T value);
}
