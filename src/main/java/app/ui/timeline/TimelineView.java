package app.ui.timeline;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of a payment's timeline: the transaction detail text and the list of its steps. */
public final class TimelineView {
    public final TextView transactionDetailView;
    public final RecyclerView recyclerView;

    public TimelineView(TextView transactionDetailView, RecyclerView recyclerView) {
        this.transactionDetailView = transactionDetailView;
        this.recyclerView = recyclerView;
    }
}
