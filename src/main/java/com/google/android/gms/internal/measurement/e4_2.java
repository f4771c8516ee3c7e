package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.PaymentAmount;
import app.message.Money;
import app.parsing.ParseContext;
import config.ConfigArray;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Static helpers of the app: money conversions between the server's and the screens' amounts,
 * parsing of configuration lists (inline entries and named pointers), and serializer lookups.
 */
public final class e4_2 {
    private e4_2() {
    }

    /** The screens' copy of a server amount; null stays null. */
    public static Money c(Money money) {
        return money == null ? null : new Money(money);
    }

    /** The server's copy of a screens' amount; null stays null. */
    public static Money r(Money money) {
        return money == null ? null : new Money(money);
    }

    /**
     * The gateway amount, in minor units, of an amount value (a number or a Money); null when the
     * value can't be converted.
     */
    public static PaymentAmount g(Object value) {
        if (value instanceof Number) {
            return new PaymentAmount(((Number) value).longValue());
        }
        if (value instanceof Money && ((Money) value).amount != null) {
            return new PaymentAmount(((Money) value).amount);
        }
        return null;
    }

    /** The gateway key of a currency: gateways are keyed by the currency itself (MerchantGateways). */
    public static app.message.Currency2 g(app.message.Currency2 currency) {
        return currency;
    }

    /** Every entry of an inline configuration list, parsed by parser; a null list gives none. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> p(ConfigArray array, Function<? super Object, ?> parser) {
        List<T> out = new ArrayList<>();
        if (array == null) {
            return out;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                out.add((T) parser.apply(array.get(i)));
            }
        } catch (Throwable e) {
            throw new IllegalArgumentException(e);
        }
        return out;
    }

    /** The entries named by a list of pointer names, resolved through context (see i). */
    public static <T> List<T> j(ConfigArray pointers, Object context, String label) {
        List<String> names = new ArrayList<>();
        if (pointers != null) {
            try {
                for (int i = 0; i < pointers.length(); i++) {
                    names.add(pointers.getString(i));
                }
            } catch (Throwable e) {
                throw new IllegalArgumentException(e);
            }
        }
        return i(names, context, label);
    }

    /**
     * The entries named by names, in order, resolved through context (a ParseContext, a Map or a
     * Function of the name). A name that resolves to nothing throws IllegalArgumentException naming
     * label.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> i(List<?> names, Object context, String label) {
        List<T> out = new ArrayList<>();
        if (names == null) {
            return out;
        }
        for (Object item : names) {
            String name = (String) item;
            Object value = null;
            try {
                if (context instanceof ParseContext) {
                    value = ((ParseContext) context).resolve(name);
                } else if (context instanceof Map) {
                    value = ((Map<Object, Object>) context).get(name);
                } else if (context instanceof java.util.function.Function) {
                    value = ((java.util.function.Function<Object, Object>) context).apply(name);
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(e);
            }
            if (value == null) {
                throw new IllegalArgumentException("Unknown " + label + " pointer: " + name);
            }
            out.add((T) value);
        }
        return out;
    }

    /** The suspend call behind a resumed continuation: it has nothing left to wait for. */
    public static Object t(Object session, boolean completed, Object transport, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }

    /** The serializer of String, looked up through String's companion object. */
    public static KSerializer<String> u(StringCompanionObject type) {
        return BuiltinSerializersKt.serializer(type);
    }

    /** The serializer of a map whose keys and values both use serializer. */
    public static <T> KSerializer<Map<T, T>> b(KSerializer<T> serializer) {
        return BuiltinSerializersKt.MapSerializer(serializer, serializer);
    }
}
