/*
 * Carries a code length with a text and phone string; the constructor only copies its three
 * arguments into final fields.
 */
package app.phone;

public final class CodeMessage {
    public final int codeLength;
    public final String text;
    public final String phone;

    public CodeMessage(int codeLength, String text, String phone) {
        this.text = text;
        this.phone = phone;
        this.codeLength = codeLength;
    }
}
