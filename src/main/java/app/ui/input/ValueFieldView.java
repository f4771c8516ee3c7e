/*
 * Boolean input field that only stores the listener it is given. setValue, setEnabled and
 * setVisible do nothing, and this class never invokes the listener itself.
 */
package app.ui.input;

import java.util.function.Consumer;

import app.controls.InputField;

public final class ValueFieldView implements InputField<Boolean>
{
    public Consumer listener;
    
    @Override
    public final void setValue(final Object b) {
    }
    
    @Override
    public final void setListener(final Consumer listener) {
        this.listener = listener;
    }
    
    @Override
    public final void setEnabled(final boolean b) {
    }
    
    @Override
    public final void setVisible(final boolean b) {
    }
}
