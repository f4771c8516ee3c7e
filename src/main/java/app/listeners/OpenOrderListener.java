package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.checkout.list.WalletListItem;

/**
 * Clicks on an order card, by kind. Kind 5 is the card's comment button: it opens the link that
 * the order's comment (the trip card's description) holds.
 */
public final class OpenOrderListener implements View.OnClickListener {
    public final int kind;
    public final Object binder;
    public final WalletListItem order;

    public OpenOrderListener(int kind, Object binder, WalletListItem order) {
        this.kind = kind;
        this.binder = binder;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        String link = order.description;
        if (kind != 5 || link == null || link.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app can open the link.
        }
    }
}
