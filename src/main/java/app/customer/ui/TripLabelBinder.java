package app.customer.ui;

import android.view.View;

/** The label of a trip card (kind 1: the card's trip label), bound to the card's item view. */
public final class TripLabelBinder {
    public final View itemView;
    public final int kind;

    public TripLabelBinder(View itemView, int kind) {
        this.itemView = itemView;
        this.kind = kind;
    }
}
