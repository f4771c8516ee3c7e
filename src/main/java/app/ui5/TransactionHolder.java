package app.ui5;

import android.view.View;

import app.messaging.ItemHolder;
import app.sidemenu.SideMenuTextColorStyler;
import app.ui.binding.ImageWidget;
import app.ui.holders.LabelWidget;

/** Holder of one transaction row in the wallet's list: its icon, date and amount. */
public final class TransactionHolder extends recycler.BaseViewHolder implements ItemHolder {
    public final ImageWidget icon;
    public final LabelWidget date;
    public final SideMenuTextColorStyler amount;

    public TransactionHolder(View itemView, ImageWidget icon, LabelWidget date, SideMenuTextColorStyler amount) {
        super(itemView);
        this.icon = icon;
        this.date = date;
        this.amount = amount;
    }
}
