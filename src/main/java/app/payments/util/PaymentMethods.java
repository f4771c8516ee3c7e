package app.payments.util;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import app.checkout.screens.PaymentMethod;
import app.api.PaymentType;

/** Helpers over lists of payment methods. */
public final class PaymentMethods {

    private PaymentMethods() {
    }

    /** The methods by their payment type, each type's methods in list order; types with no method are absent. */
    public static EnumMap<PaymentType, List<PaymentMethod>> groupByType(List<?> methods) {
        EnumMap<PaymentType, List<PaymentMethod>> byType = new EnumMap<>(PaymentType.class);
        if (methods == null) {
            return byType;
        }
        for (Object item : methods) {
            PaymentMethod method = (PaymentMethod) item;
            byType.computeIfAbsent(method.type, type -> new ArrayList<>()).add(method);
        }
        return byType;
    }

    /** True when both stand for the same method (a stored choice and an offered one). */
    public static boolean isSame(PaymentMethod first, PaymentMethod second) {
        return Objects.equals(first, second);
    }
}
