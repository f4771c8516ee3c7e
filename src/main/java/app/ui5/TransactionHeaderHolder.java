package app.ui5;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.messaging.HeaderHolder;

/** Holder of a section header row in the wallet's transaction list: its title. */
public final class TransactionHeaderHolder extends RecyclerView.ViewHolder implements HeaderHolder {
    public final TextView title;

    public TransactionHeaderHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView;
    }
}
