/*
 * Relays a transaction-loading stream to a payment screen: one kind turns progress on when the
 * load is subscribed, and the other shows each loaded page.
 */
package app.presenters;

import java.util.Map;

import app.phone.MapFlagHolder;
import app.phone.TransactionsCommand;
import x50.Disposable;
import functions.Consumer;
import app.wallet.TransactionPage;

/**
 * Kind 0 shows a page of transactions. Any other kind runs with the subscription's Disposable, which it
 * ignores, and turns progress on.
 */
public final class TransactionListConsumer implements Consumer {
  public final int kind;
  public final PaymentPresenter owner;

  public TransactionListConsumer(PaymentPresenter paymentPresenter, int i) {
    this.kind = i;
    this.owner = paymentPresenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        TransactionPage transactionPage = (TransactionPage) obj;
        // The holder's flag is true whenever the page has pending entries; an empty pending map
        // gives false, and one pending entry gives true.
        MapFlagHolder mapFlagHolder = new MapFlagHolder((Map) transactionPage.transactions, !((Map) transactionPage.pending).isEmpty());
        this.owner.emitIntentWithData(TransactionsCommand.SHOW_TRANSACTIONS, mapFlagHolder);
        return;
      default:
        // The Disposable is cast, which checks its type, but it is not kept.
        Disposable task2 = (Disposable) obj;
        PaymentPresenter paymentPresenter = this.owner;
        TransactionsCommand progressCommand = TransactionsCommand.SHOW_PROGRESS;
        Boolean bool = Boolean.TRUE;
        paymentPresenter.emitIntentWithData(progressCommand, bool);
        return;
    }
  }
}
