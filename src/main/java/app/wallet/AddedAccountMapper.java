package app.wallet;

/**
 * Maps the account that a wallet answered with after adding one into the app's payment account:
 * MTN, M-Pesa and Orange Money accounts each through their own mapper.
 */
public final class AddedAccountMapper {
    public final TopUpResponseMapper.Mapper mtnMapper;
    public final TopUpResponseMapper.Mapper mpesaMapper;
    public final TopUpResponseMapper.Mapper orangeMoneyMapper;

    public AddedAccountMapper(TopUpResponseMapper.Mapper mtnMapper, TopUpResponseMapper.Mapper mpesaMapper,
            TopUpResponseMapper.Mapper orangeMoneyMapper) {
        this.mtnMapper = mtnMapper;
        this.mpesaMapper = mpesaMapper;
        this.orangeMoneyMapper = orangeMoneyMapper;
    }
}
