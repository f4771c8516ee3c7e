/*
 * Presenter for an editable text field that mirrors text, value, label, pattern, placeholder,
 * error, size and focus state into a TextFieldValue view through ObservableProperty objects. The
 * two shorter constructors differ in which ViewUpdater backs sizeProperty and in whether
 * colorProperty is made; both delegate to the four-argument one. Screen code calls setText and
 * updateState, which keep placeholder and error exclusive: an error hides the placeholder, and
 * clearing the error restores the stored text.
 */
package app.ui6;

import java.util.Optional;
import java.util.function.Function;

import app.bindings.IndexedConsumer;
import fw.ActionDispatcher;
import app.dns2.ViewUpdater;
import app.events2.ActionConsumer;
import app.mapper2.ValueMapper;
import mapping.ScreenState;
import mapping.StateMapper;
import app.screens.ConsumerAdapter;
import app.streams.Stream2;
import contract.TextFieldValue;

public final class EditablePresenter extends BindablePresenter implements SecondSubjectSource, ThirdSubjectSource
{
// Properties
    public final ObservableProperty textProperty     = createProperty(new IndexedConsumer(23));
    /**
     * Writes through TextFieldValue.setValue, the same setter placeholderProperty uses, so both
     * feed one view value.
     */
    public final ObservableProperty valueProperty    = createProperty((view, value) -> ((contract.TextFieldValue) view).setValue(value));
    public final ObservableProperty labelProperty    = createProperty(new IndexedConsumer(25));
    public final ObservableProperty pattern          = createProperty(new IndexedConsumer(32));

    /**
     * Only setText writes this. The constructor's text argument goes to textProperty alone, so
     * this stays null until setText is called.
     */
    public String text;
    public final ObservableProperty placeholderProperty;
    public final ObservableProperty stateProperty;

    public       ObservableProperty sizeProperty;
    public       Object              colorProperty;

    public final ObservableProperty requestFocusProperty;
// Subjects
    public final Stream2 thirdSubject = new Stream2();
    public final Stream2 secondSubject = new Stream2();

    public EditablePresenter(ScreenState state, ValueMapper viewGetter) {
        this( state, viewGetter, null, false );

        sizeProperty = createProperty( new ViewUpdater( 3 ) );
    }

    public EditablePresenter(BaseBindablePresenter host, Function viewGetter, String text) {
        this(host, viewGetter, text, false);

        sizeProperty = createProperty(new ViewUpdater(11));
        colorProperty = createProperty( new ViewUpdater( 12 ) );
    }

    /**
     * setSize needs one of the two shorter constructors, because this one leaves sizeProperty
     * null.
     */
    public EditablePresenter(BaseBindablePresenter host, Function viewGetter, String text, boolean internal)
    {
        super(host, viewGetter);

        // Registered with this presenter; no reference is kept
        new ObservableProperty(this, false, new IndexedConsumer(26));
        // Starts false, so the first requestFocus is a change: it is pushed at once when bound, or
        // else at the next bind.
        requestFocusProperty = new ObservableProperty(this, false, new ActionDispatcher(this, 7));

// Properties
        textProperty.update(text);
        // Built after textProperty.update(text). A non-null text changes textProperty's value, but
        // no view is bound yet, so it is held until the first bind.
        stateProperty       = createProperty((view, error) -> ((TextFieldValue) view).setError((String) error));
        placeholderProperty = createProperty((view, shown) -> ((TextFieldValue) view).setValue(shown));
    }

    public static String extractString(Optional optional) {
        // Each StateMapper step runs only on a present value. An empty Optional, or any step that
        // yields null, ends in null, and the final result is cast to String.
        return (String) optional.map(new StateMapper(5)).map(new StateMapper(6)).map(new StateMapper(7)).orElse(null);
    }

    @Override
    public final void onBind2(Object view) {
        // The view is a text field (TextFieldBinder). Listeners are attached after the superclass binds.
        TextFieldValue host = (TextFieldValue) view;
        super.onBind2(host);
        host.setListener( new ActionConsumer( this, 12 ) );
// Bind subjects
        host.setFocusListener( new ConsumerAdapter(thirdSubject, 2) );
    }

    @Override
    public final void onUnbind2(Object view) {
        TextFieldValue host = (TextFieldValue) view;
        // Listeners come off before the superclass unbinds, the reverse of onBind2.
        host.setListener(null);
        host.setFocusListener(null);
        super.onUnbind2(host);
    }

// Screen callbacks
    public final void setText(String text) {
        // A non-null text clears any error; null leaves the error in place and empties the
        // placeholder. Example: after updateState("bad"), setText("abc") sets the error to null
        // and the placeholder to "abc".
        if (text != null) stateProperty.update(null);
        this.text = text;
        placeholderProperty.update(text);
    }
    public final void updateState(String error)
    {
        // Hide placeholder
        // Set error state
        if (error != null)
        {
            placeholderProperty.update(null);
            stateProperty.update(error);
        }

        // Show placeholder
        // Clear error state
        else
        {
            stateProperty.update(null);
            // Trace: with text "abc", updateState("bad") gives placeholder null and error "bad";
            // updateState(null) then gives error null and placeholder "abc". With text null the
            // placeholder stays null.
            if (text != null) placeholderProperty.update(text);
        }
    }

// External actions
    public final void setHint(String hint) {
        // The hint is the label (kind 25): one property, so a null one pushed at bind doesn't clear the other.
        labelProperty.update(hint);
    }

    public final void setLabel(String label) {
        // setHint writes the same property, so whichever of the two runs last sets the label.
        labelProperty.update(label);
    }
    /** The text shown before the input (a phone number's country code); the bound views have no setter for it, so it is only held. */
    public String prefix;
    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    public final void setValue(Object newvalue) {
        valueProperty.update(newvalue);
    }
    public void setSize(Integer size) {
        sizeProperty.update(size);
    }
    public final void requestFocus() {
        requestFocusProperty.update(true);
    }

    @Override
    public Stream2 secondSubject() {
        return this.secondSubject;
    }

    @Override
    public Stream2 thirdSubject() {
        return this.thirdSubject;
    }
}
