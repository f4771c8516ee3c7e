package app.trip.model;

import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.helpers.TripOperation;
import app.route.RouteInfo;
import app.ui.model.TripCommand;

import java.util.function.Function;

// Turns each trip operation (command and argument) into the row data of the operations list,
// with texts from strings and amounts formatted by the two formatters.
public final class TripOperationMapper implements Function<Object, Object> {
    public final RouteInfo strings;
    public final NumberFormatter numbers;
    public final MoneyFormatter money;
    public final int kind;

    public TripOperationMapper(RouteInfo strings, NumberFormatter numbers, MoneyFormatter money, int kind) {
        this.strings = strings;
        this.numbers = numbers;
        this.money = money;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        TripOperation operation = (TripOperation) item;
        return new TripActionItemData((TripCommand) operation.command, operation.argument, strings, numbers, money);
    }
}
