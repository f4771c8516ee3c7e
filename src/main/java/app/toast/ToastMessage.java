package app.toast;

import kotlin.jvm.functions.Function0;

/** The content of a toast that shows a fixed text; kind is kept as given by the caller. */
public final class ToastMessage implements Function0<String> {
    public final String text;
    public final int kind;

    public ToastMessage(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return text;
    }
}
