/*
 * Session-backed view model that builds all its presenters once in the constructor, each handed
 * this model and an extractor saying which screen binder it reads.
 */
package app.ui.payment;

import app.ui6.SimpleTextPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SelectPresenter;
import app.ui6.EditablePresenter;

import app.order.tracking.ViewFieldGetter;

import app.screen2.BaseScreen;

import session.ExtendedSession;

public final class PaymentScreenViewModel extends ExtendedSession {

    public final SimpleTextPresenter titleState;
    public final SelectPresenter pinInput;
    public final SimplePresenter phoneInput;
    public final SimplePresenter nameInput;
    public final EditablePresenter retryAction;
    public final EditablePresenter closeAction;
    public final EditablePresenter cancelAction;
    public final EditablePresenter submitAction;

    public PaymentScreenViewModel(BaseScreen component) {
        super(component);

        this.titleState = new SimpleTextPresenter(this, new ViewFieldGetter(29));
        this.nameInput = new SimplePresenter(this, new PaymentScreenStateExtractor(0));
        this.pinInput = new SelectPresenter(this, new PaymentScreenStateExtractor(1));
        this.submitAction = this.createEditablePresenter(new PaymentScreenStateExtractor(2));
        this.phoneInput = new SimplePresenter(this, new PaymentScreenStateExtractor(3));
        this.cancelAction = this.createEditablePresenter(new PaymentScreenStateExtractor(4));
        this.retryAction = this.createEditablePresenter(new PaymentScreenStateExtractor(5));
        this.closeAction = this.createEditablePresenter(new PaymentScreenStateExtractor(6));
    }
}
