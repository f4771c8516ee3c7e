package app.eventparams;

import java.util.function.Consumer;

import app.analytics.EventParams;

/**
 * One parameter of an analytics event, put under the key that its kind names: 7 is how an SOS call was
 * made ("sos_call_way"); another kind puts the value under "value".
 */
public final class TimingParam implements Consumer<Object> {

    public final Object value;
    public final int kind;

    public TimingParam(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        ((EventParams) target).putValue(value, kind == 7 ? "sos_call_way" : "value");
    }
}
