// Kind branches of TaskRunnable (app.screens) that no live code constructs; kept verbatim, out of the build.
// Kind 5: no TaskRunnable(5, ...) anywhere.
package app.screens;

import app.checkout.list.SelectionScreenModel;
import app.checkout.list.WalletListItem;
import app.event.EnumObjectEvent13;
import app.event.TripSelectAction;

final class TaskRunnableUnreachedCopies {
    Object argument;
    Object target;
    int kind;

    public final void run() {
        switch (kind) {
            case 5: {
                SelectionScreenModel model = (SelectionScreenModel)this.target;
                WalletListItem walletListItem = (WalletListItem)this.argument;
                ((app.streams.Stream2)model.pendingUrl).onNext((Object)new EnumObjectEvent13(TripSelectAction.CALL_TO_DRIVER, walletListItem.description));
                return;
            }
        }
    }
}
