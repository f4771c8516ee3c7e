/*
 * Records a ContactType, an int length and a long timestamp, each copied unchecked into a final
 * field at construction.
 */
package app.phone;

import app.message.ContactType;

public final class CodeTimerInfo {
    public final ContactType phone;
    public final int length;
    public final long timestamp;

    public CodeTimerInfo(ContactType phone, int length, long timestamp) {
        this.phone = phone;
        this.length = length;
        this.timestamp = timestamp;
    }
}
