package gateways;

import java.util.List;

/** The saved cards of the payment gateway, grouped: each group is a non-empty collection of cards. */
public interface CardStorage {
    List<? extends java.util.Collection<?>> groups();
}
