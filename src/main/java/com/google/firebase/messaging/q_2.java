package com.google.firebase.messaging;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Function;

import app.order3.CreateOrderProcessor;

/**
 * The per-driver step run over the drivers of a created order, before the order's entry is
 * emitted. It holds whether the order was created and the processor that made it; the callers show
 * no work per driver, so each driver completes at once.
 */
public final class q_2 implements Function<Object, Object> {
    public final boolean success;
    public final CreateOrderProcessor processor;

    public q_2(boolean success, CreateOrderProcessor processor) {
        this.success = success;
        this.processor = processor;
    }

    @Override
    public Object apply(Object driver) {
        return Completable.complete();
    }
}
