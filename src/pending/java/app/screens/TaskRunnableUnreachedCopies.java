// Kind branches of TaskRunnable (app.screens) that no live code constructs; kept verbatim, out of the build.
// Kind 16: the only TaskRunnable(16, ...) is in app.ui.cards.CardBinder, which only SelectionScreenModel builds, and
// nothing constructs SelectionScreenModel (no new SelectionScreenModel(...) anywhere). Kind 5: no TaskRunnable(5, ...)
// anywhere.
package app.screens;

import app.checkout.list.SelectionScreenModel;
import app.wallet.TopUpOption;
import app.event.EnumObjectEvent19;
import app.event.WalletAction;
import app.util3.MapEntry;
import app.checkout.list.WalletListItem;
import app.event.EnumObjectEvent13;
import app.event.TripSelectAction;

final class TaskRunnableUnreachedCopies {
    Object argument;
    Object target;
    int kind;

    public final void run() {
        switch (kind) {
            case 16: {
                SelectionScreenModel model = (SelectionScreenModel)this.target;
                TopUpOption topUpOption = (TopUpOption)this.argument;
                ((app.streams.Stream2)model.pendingUrl).onNext((Object)new EnumObjectEvent19(WalletAction.TOP_UP_WALLET, new MapEntry(topUpOption.address, topUpOption.currency)));
                return;
            }
            case 5: {
                SelectionScreenModel model = (SelectionScreenModel)this.target;
                WalletListItem walletListItem = (WalletListItem)this.argument;
                ((app.streams.Stream2)model.pendingUrl).onNext((Object)new EnumObjectEvent13(TripSelectAction.CALL_TO_DRIVER, walletListItem.description));
                return;
            }
        }
    }
}
