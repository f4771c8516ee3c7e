package model;

/** A reference to an order, compared by identity with the one a result carries (CallbackDispatcher). */
public interface OrderRef {
}
