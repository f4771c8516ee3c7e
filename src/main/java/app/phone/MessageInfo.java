/*
 * Carries a contact channel number, code length, TextPair phone and message string, and renders
 * the first three readably in toString.
 */
package app.phone;

import app.text2.TextPair;

public final class MessageInfo {
    public final int contactChannel;
    public final int codeLength;
    public final TextPair phone;
    public final String message;

    public MessageInfo(int contactChannel, int codeLength, TextPair phone, String message) {
        this.contactChannel = contactChannel;
        this.codeLength = codeLength;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public String toString() {
        String contactMethodDescription;
        // Maps the channel number to a label: 1 is SMS, 2 CALL, 3 EMAIL; any other value, such as
        // 0, yields the literal text null.
        switch (contactChannel) {
            case 1:
                contactMethodDescription = "SMS";
                break;
            case 2:
                contactMethodDescription = "CALL";
                break;
            case 3:
                contactMethodDescription = "EMAIL";
                break;
            default:
                contactMethodDescription = "null";
        }
        // The message field is left out, so channel 2 with codeLength 6 starts
        // MessageInfo{contactChannel=CALL, codeLength=6.
        return "MessageInfo{" +
                "contactChannel=" + contactMethodDescription +
                ", codeLength=" + codeLength +
                ", phone='" + phone + '\'' +
                '}';
    }
}
