package details;

import java.util.function.Function;

import app.ui6.BaseBindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;

/**
 * The presenters of the order details screen: a short and a long text input, the submit button and
 * the info (exit) view. The fields stay null until the flow handler assigns them.
 */
public final class DetailsState extends BaseBindablePresenter {
    public EditablePresenter shortTextInput;
    public EditablePresenter longTextInput;
    public SimplePresenter submitButton;
    public SimplePresenter infoView;

    public DetailsState(ListenerRegistry registry) {
        super(registry);
    }

    /** A text input hosted by this state, finding its view through viewGetter. */
    public EditablePresenter createInput(Function viewGetter) {
        return new EditablePresenter(this, viewGetter, null);
    }
}
