/*
 * Supplier whose case number picks what get returns from the stored string. Case 0 returns the
 * string through toString, which throws if the string is null. Case 1 returns it with
 * onTextReceivedCRx: prefixed through DataType.concat. Case 2 returns it as is, null included, and
 * any other value returns an OPEN_LINK ActionEvent carrying it.
 */
package singleton;

import java.util.function.Supplier;

import app.event.ActionEvent;
import events.ActionType;

import app.common.DataType;

public final class ValueSupplier implements Supplier {
    public final int switch_case_identifier;
    public final String value;

    public ValueSupplier(String str, int i) {
        this.switch_case_identifier = i;
        this.value = str;
    }

    @Override // java.util.function.Supplier
    public final Object get() {

        switch (this.switch_case_identifier) {
            case 0:
                return this.value.toString();
            case 1:
                return DataType.concat("onTextReceivedCRx: ", this.value);
            case 2:
                return this.value;
            default:
                return new ActionEvent(ActionType.OPEN_LINK, this.value);
        }
    }
}
