package holders;

/** An account as loaded, keeping its address (the account's id). */
public final class AccountHolder {
    public final Object address;

    public AccountHolder(Object address) {
        this.address = address;
    }
}
