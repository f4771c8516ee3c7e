package accounts;

import app.message.Address2;

/** One row of the account list: the account's id and its address. */
public class AccountRecord {
    public final long id;
    public final Address2 address;
    /** The row's value, read back by ViewModelMapper (type 10); null until set. */
    public Object value;

    public AccountRecord(long id, Address2 address) {
        this.id = id;
        this.address = address;
    }
}
