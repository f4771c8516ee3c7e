package app.common;

import app.host.CodeStore;
import app.presenters.CodeEntryPresenter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs when a code check answers. Kind 26 is the promo code screen's: the checked code becomes the
 * current code of its code store.
 */
public final class CodeCallback implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final String code;

    public CodeCallback(int kind, Object owner, String code) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void accept(Object result) {
        if (kind == 26) {
            CodeEntryPresenter presenter = (CodeEntryPresenter) owner;
            ((CodeStore) presenter.codeValidator.b).current.value = code;
        }
    }
}
