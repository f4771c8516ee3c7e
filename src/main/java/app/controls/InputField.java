package app.controls;

import java.util.function.Consumer;

/**
 * A view field that shows a value of type T and reports the values the user sets (a Profile, as
 * list presenters bind it).
 */
public interface InputField<T> extends app.settings.Profile, app.view.Toggleable, sm.MutableValue {

    void setListener(Consumer listener);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
