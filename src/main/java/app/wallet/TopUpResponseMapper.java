package app.wallet;

/**
 * Maps the data of a wallet top-up answer into the app's top-up result: M-Pesa answers through
 * mpesaMapper, every other method through defaultMapper.
 */
public final class TopUpResponseMapper {
    public final Mapper mpesaMapper;
    public final Mapper defaultMapper;

    public TopUpResponseMapper(Mapper mpesaMapper, Mapper defaultMapper) {
        this.mpesaMapper = mpesaMapper;
        this.defaultMapper = defaultMapper;
    }

    /** Maps one answer's data. */
    public interface Mapper {
        Object map(Object data);
    }
}
