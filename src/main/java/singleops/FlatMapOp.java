package singleops;

import java.util.function.Function;

import app.functions.Observer;
import reactive.Observable;
import reactive.Single;

/**
 * A stream made from a Single's value by a function. Kind 2: the function maps the value to a stream,
 * whose values this stream gives; an error of the Single ends it.
 */
public final class FlatMapOp extends Observable {
    public final int kind;
    public final Single<?> source;
    public final Function mapper;

    public FlatMapOp(int kind, Single<?> source, Function mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.toObservable().flatMap(mapper).subscribe(observer);
    }
}
