/*
 * Acts as both the filter and the consumer on a NotificationsPresenter's removed-notification
 * stream. test passes only an Address2 equal to the id of the presenter's NotificationItem input,
 * and accept then closes the screen through finish2.
 */
package app.screens;

import java.util.Objects;

import app.message.Address2;
import app.model.NotificationItem;

import z50.j_2;
import z50.f_2;

public final class ExpectedItemFilter implements j_2, f_2 {
    public final NotificationsPresenter presenter;

    public ExpectedItemFilter(NotificationsPresenter notificationsPresenter) {
        this.presenter = notificationsPresenter;
    }

    @Override
    public void accept(Object obj) {
        Address2 address2 = (Address2) obj;
        presenter.finish2();
    }

    @Override
    public boolean test(Object obj) {
        Address2 address2 = (Address2) obj;
        Address2 expected = ((NotificationItem) this.presenter.input).id;
        Address2 empty = Address2.EMPTY;
        return Objects.equals(address2, expected);
    }
}
