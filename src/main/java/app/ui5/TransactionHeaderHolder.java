package app.ui5;

import android.view.View;
import android.widget.TextView;

import app.messaging.HeaderHolder;

/** Holder of a section header row in the wallet's transaction list: its title. */
public final class TransactionHeaderHolder extends recycler.BaseViewHolder implements HeaderHolder {
    public final TextView title;

    public TransactionHeaderHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView;
    }
}
