/*
 * Handles the operation chooser form in two roles. As a Receiver, accept takes an Optional holding
 * a Boolean and shows the localized mode-on or mode-off text on the selected-operation card. As a
 * Callback, apply builds a PROCESS_CHOSEN_OPERATION message whose payload is the form data entry
 * stored under the demo-mode presenter for kind 1, or under the prod-mode presenter for any other
 * kind.
 */
package app.operation;

import java.util.HashMap;
import java.util.Optional;

import app.events.OperationAction;
import app.events.OperationMessage;
import functions.Callback;
import functions.Receiver;
import app.options.FormPresenter;
import strings.LocalizedStrings;
import session.MeasurementSession;

public final class OperationChooserHandler implements Receiver, Callback
{
    public final int kind;
    public final FormPresenter owner;
    
    public OperationChooserHandler(final FormPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public void accept(final Object o) {
        // An empty Optional makes get() throw NoSuchElementException, and a value that is not a
        // Boolean fails the cast.
        final Optional optional = (Optional)o;
        final MeasurementSession session = this.owner;
        final LocalizedStrings strings = session.context.strings();
        ((OperationChooserDependencies)session.view).selectedOperationCard.setItems(((Boolean)optional.get()).booleanValue() ? strings.modeOnText() : strings.modeOffText());
    }
    
    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // HashMap.get returns null when no entry exists for the presenter, so the message
                // can carry a null payload.
                return new OperationMessage(OperationAction.PROCESS_CHOSEN_OPERATION, ((HashMap)this.owner.data).get(((OperationChooserDependencies)this.owner.view).prodModeKey));
            }
            case 1: {
                return new OperationMessage(OperationAction.PROCESS_CHOSEN_OPERATION, ((HashMap)this.owner.data).get(((OperationChooserDependencies)this.owner.view).demoModeKey));
            }
        }
    }
}
