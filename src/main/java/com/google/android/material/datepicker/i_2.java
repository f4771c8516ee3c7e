package com.google.android.material.datepicker;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.host.CodeStore;
import app.reactive.ops.Values;

import concurrency.FutureCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.function.Supplier;

import reactive.ActivityObservable;
import reactive.Single;

/**
 * Holds one component (b) for its owner, who mostly reads it back and casts it. By kind:
 * 3 camera options (an OptionsBundle); 9, 11, 27, 29 registry / request-factory wrappers; 10 hands out
 * what its target loads (get); 15 the success callback of an emulator check; 20 rates loader;
 * 21 source combiner; 22 a scheduler; 23 a store (code, stream or referral); 24 the transactions
 * module; 25 completes a Completer with a future's outcome; 28 the app context holder.
 * J, L and M hand the call on to the held component.
 */
public class i_2 implements Supplier<Object>, io.reactivex.rxjava3.functions.Consumer<Object>, FutureCallback {
    public final Object b;
    /** The held component under the name some owners read it by. */
    public final Object source;
    public final int kind;

    public i_2(Object target, int kind) {
        this.b = target;
        this.source = target;
        this.kind = kind;
    }

    /** Kind 10: what the target loads; other kinds: the held component itself. */
    @Override
    public Object get() {
        if (kind == 10 && (b instanceof Supplier || b instanceof Callable
                || b instanceof io.reactivex.rxjava3.functions.Supplier)) {
            return Values.get(b);
        }
        if (kind == 10 && b instanceof javax.inject.Provider) {
            return ((javax.inject.Provider<?>) b).get();
        }
        return b;
    }

    /** The current value the held component stands for. */
    @SuppressWarnings("unchecked")
    public <T> T J() {
        // Over the session's registry (the profile screen's date manager): the user's details the session keeps.
        if (b instanceof factories.RegistryWrapper) {
            return (T) ((factories.RegistryWrapper) b).registry.session.configInfo;
        }
        if (b instanceof i_2) {
            return ((i_2) b).J();
        }
        if (kind != 10 && b instanceof javax.inject.Provider) {
            return (T) ((javax.inject.Provider<?>) b).get();
        }
        return (T) get();
    }

    /** Looks up or applies the value through the held component, as a Single. */
    public Single L(Object value) {
        if (b instanceof i_2) {
            return ((i_2) b).L(value);
        }
        if (b instanceof java.util.function.Function || b instanceof io.reactivex.rxjava3.functions.Function) {
            Object result = Values.apply(b, value);
            return result instanceof Single ? (Single) result : Single.just(result);
        }
        return Single.error(new IllegalStateException("kind " + kind + " does not look values up"));
    }

    /** The stream of the held component's values. */
    public ActivityObservable M() {
        if (b instanceof ActivityObservable) {
            return (ActivityObservable) b;
        }
        if (b instanceof i_2) {
            return ((i_2) b).M();
        }
        Object value = J();
        return value instanceof ActivityObservable ? (ActivityObservable) value
                : value == null ? ActivityObservable.empty() : ActivityObservable.just(value);
    }

    /** Kind 23 with a code store: joins the code on the server (JoinReferralRequest), giving the answer; else like L. */
    public Single b0(String code) {
        if (kind == 23 && b instanceof CodeStore) {
            return ((CodeStore) b).referrals.load(code);
        }
        return L(code);
    }

    /** Kind 15: an emulator check answered; the answer is logged. */
    @Override
    public void accept(Object value) {
        if (kind == 15) {
            Log.i("EmulatorCheck", b.getClass().getSimpleName() + " answered " + value);
        }
    }

    /** Kind 25: the future's value completes the Completer. */
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        if (kind == 25 && b instanceof CallbackToFutureAdapter.Completer) {
            ((CallbackToFutureAdapter.Completer<Object>) b).set(value);
        }
    }

    /** Kind 25: the future's failure (or cancellation) ends the Completer the same way. */
    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(Throwable error) {
        if (kind == 25 && b instanceof CallbackToFutureAdapter.Completer) {
            CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) b;
            if (error instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(error);
            }
        }
    }
}
