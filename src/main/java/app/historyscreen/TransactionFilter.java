package app.historyscreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import app.message.Address2;
import app.payment.charge.ChargeRecord;
import app.payment.charge.TransactionType;

/**
 * Picks the transactions of the history screen, chosen by kind (16): of the cached records (a list,
 * or an Optional of one), those of the given account and type, in order; ANY keeps every type.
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
        Object value = cached instanceof Optional ? ((Optional<?>) cached).orElse(null) : cached;
        List<ChargeRecord> result = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                ChargeRecord record = (ChargeRecord) item;
                if (Objects.equals(record.account, account)
                        && (type == TransactionType.ANY || record.type == type)) {
                    result.add(record);
                }
            }
        }
        return result;
    }
}
