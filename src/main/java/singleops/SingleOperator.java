package singleops;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;
import reactive.SingleValue;

/** The one value of a source stream mapped by a function (kind 3: a plain map). */
public final class SingleOperator extends SingleValue<Object> {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public SingleOperator(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).map(value -> Values.apply(mapper, value)).subscribe(observer);
    }
}
