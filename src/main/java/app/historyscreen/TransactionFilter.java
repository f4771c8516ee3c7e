package app.historyscreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.message.Address2;
import app.payment.charge.ChargeRecord;
import app.payment.charge.TransactionType;

/**
 * Picks the transactions of the history screen, chosen by kind (16): of the cached index (each wallet's records),
 * those of the given wallet and type, newest first, each by its id; ANY keeps every type.
 */
public final class TransactionFilter implements Function<Object, Object> {
    public final int kind;
    public final Address2 account;
    public final TransactionType type;

    public TransactionFilter(int kind, Address2 account, TransactionType type) {
        this.kind = kind;
        this.account = account;
        this.type = type;
    }

    @Override
    public Object apply(Object cached) {
        List<ChargeRecord> records = new ArrayList<>();
        for (Object item : (Collection<?>) ((Map<Object, Object>) cached).getOrDefault(account, List.of())) {
            ChargeRecord record = (ChargeRecord) item;
            if (type == TransactionType.ANY || record.type == type) {
                records.add(record);
            }
        }
        records.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        Map<Address2, ChargeRecord> result = new LinkedHashMap<>();
        for (ChargeRecord record : records) {
            result.put(record.account, record);
        }
        return result;
    }
}
