package app.grouping;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.payment.charge.ChargeRecord;
import app.util.Pair;

/**
 * Turns a batch of changed charge records into the (account, records) entry that the month index
 * applies: the account is the first record's; an empty batch gives an entry with a null account.
 */
public final class EntryGrouper implements Function<Object, Object> {

    @Override
    public Object apply(Object value) {
        List<Object> records = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object record : (Iterable<?>) value) {
                records.add(record);
            }
        } else if (value != null) {
            records.add(value);
        }
        Object account = null;
        if (!records.isEmpty() && records.get(0) instanceof ChargeRecord) {
            account = ((ChargeRecord) records.get(0)).account;
        }
        return new Pair(account, records);
    }
}
