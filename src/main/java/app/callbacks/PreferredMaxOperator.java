package app.callbacks;

import java.util.Optional;
import java.util.function.BinaryOperator;

import app.message.Money;

// Picks the second money when it has the preferred currency and either the first has not,
// or the second is negative and below the first.
public final class PreferredMaxOperator implements BinaryOperator {
    public final Optional preferredCurrency;

    @Override
    public Object apply(Object o, Object o1) {
        // The first argument is kept unless the second wins. In a reduce, it is the running
        // result.
        var preferred = (Money) o;
        var second = (Money) o1;
        var match = this.preferredCurrency;

        Money chosen;
        // With preferred currency X, (5 X, -2 X) picks -2 and (-1 X, -4 X) picks -4. (3 X, 7 X)
        // keeps 3, and a second money in another currency never wins.
        if (match.isPresent() && second.currency == match.get() && (preferred.currency != match.get() || second.amount < 0 && second.amount < preferred.amount)) {
            chosen = second;
        } else chosen = preferred;
        return chosen;
    }

    public PreferredMaxOperator(Optional preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }
}
