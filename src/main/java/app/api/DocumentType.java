/*
 * Two document types, each tied to a fixed numeric code.
 */
package app.api;

public enum DocumentType {
    CPF(1),
    CNPJ(2);

    public final int code;

    DocumentType(int nativeCode) {
        this.code = nativeCode;
    }
}
