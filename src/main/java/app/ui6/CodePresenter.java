/*
 * Presenter for a code-entry field that binds a CodeField and drives the CodeEdit it wraps.
 * Besides the inherited properties, it registers code, version, read-only, undo, redo, focus and
 * one unnamed property, each handing its value to the view through its own consumer. On bind it
 * attaches a code-change listener that feeds an ActionConsumer and a focus listener that feeds
 * focusSubject. On unbind it swaps both for listeners with null callbacks before the superclass
 * unbinds.
 */
package app.ui6;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import app.bindings.IndexedConsumer;
import fw.ActionDispatcher;
import app.dns2.ViewUpdater;
import app.events2.ActionConsumer;
import app.factories.DispatchFunction1;
import app.screens.ConsumerAdapter;
import app.streams.Stream2;
import app.ui.binding.CodeField;
import app.ui.binding.FocusChangeListener;
import app.ui.binding.ViewBinder;

import session.ExtendedSession;

import java.util.function.Function;

public final class CodePresenter extends BindablePresenter implements SecondSubjectSource, ThirdSubjectSource
{
    // ThirdSubjectSource:
    public final Stream2 focusSubject = new Stream2();
    // SecondSubjectSource:
    public final Stream2 changeSubject = new Stream2();

    /**
     * As a field initializer this runs after the superclass constructor, so it registers before
     * the properties made in the constructor body.
     */
    public final ObservableProperty codeProperty    = createProperty(new IndexedConsumer(27));
    public final ObservableProperty versionProperty;
    public final ObservableProperty readOnlyProperty;

    public final ObservableProperty undoProperty;
    public final ObservableProperty redoProperty;

    public final ObservableProperty focusProperty;

    public CodePresenter(ExtendedSession session, Function viewGetter) {
        super(session, viewGetter);
        versionProperty = new ObservableProperty(this, 0, new IndexedConsumer(28));
        readOnlyProperty = new ObservableProperty(this, false, new IndexedConsumer(29));
        undoProperty = createProperty(new ViewUpdater(0));
        redoProperty = createProperty(new ViewUpdater(1));
        // Registered with this presenter; no reference is kept
        createProperty(new ViewUpdater(2));
        // Starts false, and its value goes to an ActionDispatcher rather than to a view setter.
        focusProperty = new ObservableProperty(this, false, new ActionDispatcher(this, 10));
    }

    @Override
    public final void onBind2(Object view) {
        ViewBinder codeField = (CodeField) view;

        // The superclass binds before the listeners are attached, and onUnbind2 reverses this
        // order.
        super.onBind2(codeField);

        ActionConsumer changeCallback = new ActionConsumer(this, 13);
        ((CodeEdit) codeField.view).setOnCodeChangeListener(new DispatchFunction1(27, codeField, changeCallback));
        ConsumerAdapter focusConsumer = new ConsumerAdapter(focusSubject, 2);
        ((CodeEdit) codeField.view).setOnFocusChangeListener(new FocusChangeListener(focusConsumer, 0));
    }

    @Override
    public final void onUnbind2(Object view) {
        ViewBinder codeField = (CodeField) view;

        ((CodeEdit) codeField.view).setOnCodeChangeListener(new DispatchFunction1(27, codeField, null));
        ((CodeEdit) codeField.view).setOnFocusChangeListener(new FocusChangeListener(null, 0));

        super.onUnbind2(codeField);
    }

    @Override
    public Stream2 secondSubject() {
        return this.changeSubject;
    }

    @Override
    public Stream2 thirdSubject() {
        return this.focusSubject;
    }
}
