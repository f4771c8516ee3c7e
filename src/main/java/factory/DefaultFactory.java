package factory;

import app.theme.UiKitColors;
import kotlin.jvm.functions.Function0;

/** The default value of a composition local, chosen by kind: 10 the UI kit's light colours. */
public final class DefaultFactory implements Function0<Object> {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return UiKitColors.DEFAULT;
            default:
                return null;
        }
    }
}
