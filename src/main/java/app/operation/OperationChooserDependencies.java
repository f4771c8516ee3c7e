/*
 * Holds the view handles of the operation chooser screen. OperationChooserHandler casts the
 * session's view to this type to reach selectedOperationCard for the mode text and the demoModeKey
 * and prodModeKey presenters.
 */
package app.operation;

import sources.ButtonSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

import session.BaseSessionHost;

public final class OperationChooserDependencies extends BaseSessionHost
{
    public SimplePresenter cardOperation;
    public ButtonSource summaryView;
    public SimpleTextPresenter selectedOperationCard;
    public SimpleTextPresenter primaryOperation;
    public SimpleTextPresenter secondaryOperation;
    public TextFieldPresenter summarySelector;
    public TextFieldPresenter operationSelector;
    /**
     * Serves as a key into the owner's form data map: apply looks this up for kind 1 and
     * prodModeKey for every other kind.
     */
    public SimplePresenter demoModeKey;
    public SimpleTextPresenter tertiaryOperation;
    public SimplePresenter prodModeKey;
    
    public OperationChooserDependencies(final ListenerRegistry host) {
        super(host);
    }
}
