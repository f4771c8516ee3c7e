/*
 * Consumes chat values for ChatPresenter: a new message is appended, the newest timestamp is
 * updated and the message list is refreshed.
 */
package app.screens;

import lookup.TicketKey;
import app.phone.ChatCommand;

/**
 * Type 0 handles a new message. Any other type receives an x50.Disposable value and shows progress.
 */
public final class TopUpConsumer implements z50.f_2 {
    public final int type;
    public final ChatPresenter presenter;

    public TopUpConsumer(ChatPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            default: {
                x50.Disposable disposable = (x50.Disposable) value;
                this.presenter.emitIntentWithData(ChatCommand.SHOW_PROGRESS, Boolean.TRUE);
                break;
            }
            case 0: {
                TicketKey ticket = (TicketKey) value;
                // The message is appended before the timestamp is updated. lastTimestamp keeps the
                // largest value seen, so an older message arriving late does not move it back (for
                // example max(500, 300) = 500).
                this.presenter.messages.add(ticket);
                Long timestamp = ticket.resolve(1);
                long lastTimestamp = this.presenter.lastTimestamp;
                this.presenter.lastTimestamp = Math.max(lastTimestamp, timestamp.longValue());
                this.presenter.refreshMessages();
            }
        }
    }
}
