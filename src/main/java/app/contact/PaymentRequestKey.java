/*
 * Value key built from a name, a LinkKind and a StatusFilter, with equality, hashing and a text
 * form that all cover the three fields.
 */
package app.contact;
import app.contact.LinkKind;

import app.fare2.RideUtils;

import app.contact.action.StatusFilter;

import java.util.Objects;

public final class PaymentRequestKey extends RideUtils {
    public final String name;
    public final LinkKind kind;
    public final StatusFilter source;

    public PaymentRequestKey(String name, LinkKind status, StatusFilter source) {
        super(0);
        this.name = name;
        this.kind = status;
        this.source = source;
    }

    /**
     * Equal only to another PaymentRequestKey whose three fields match pairwise; Objects.equals
     * makes two null fields count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof PaymentRequestKey) && Objects.equals(this.name, ((PaymentRequestKey) obj).name) && Objects.equals(this.kind, ((PaymentRequestKey) obj).kind) && Objects.equals(this.source, ((PaymentRequestKey) obj).source));
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with multiplier 31 in name, kind, source order: with hashes 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026, and a null field hashes as 0.
        return Objects.hashCode(this.source) + ((Objects.hashCode(this.kind) + (Objects.hashCode(this.name) * 31)) * 31);
    }

    @Override
    public final String toString() {
        Object[] objArr = {this.name, this.kind, this.source};
        // The labels a, b and c pair by index with objArr, so the output reads
        // PaymentRequestKey[a=name, b=kind, c=source]; the label string and the array must stay
        // the same length.
        String[] split = "a;b;c".length() == 0 ? new String[0] : "a;b;c".split(";");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PaymentRequestKey.class.getSimpleName());
        stringBuilder.append("[");
        int i = 0;
        while (i < split.length) {
            stringBuilder.append(split[i]);
            stringBuilder.append("=");
            stringBuilder.append(objArr[i]);
            if (i != split.length - 1) {
                stringBuilder.append(", ");
            }
            i++;
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
