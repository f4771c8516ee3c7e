package app.api;

/**
 * Which payment providers a wallet request needs the repository to have (wallet, card, source,
 * status, card details, token, account), and whether it asks for an alias.
 */
public final class FeatureFlags {
    public boolean needsWallet;
    public boolean needsCard;
    public boolean needsSource;
    public boolean needsStatus;
    public boolean needsCardDetails;
    public boolean needsToken;
    public boolean needsAccount;
    public boolean needsAlias;
}
