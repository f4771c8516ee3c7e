package buffers;

/** The shared data buffer a provider component hands out (ProviderDispatch case 1). */
public final class DataBuffer {
}
