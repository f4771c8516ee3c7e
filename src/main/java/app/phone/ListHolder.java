/*
 * Holds a raw List of items and the selected TransactionType; the list reference is stored as
 * given, not copied.
 */
package app.phone;

import java.util.List;

import app.payment.charge.TransactionType;

public final class ListHolder {
    public final List items;
    public final TransactionType selected;

    public ListHolder(List items, TransactionType selected) {
        this.items = items;
        this.selected = selected;
    }
}
