package app.message;

/**
 * Kind of Pix key holder: a natural person (CPF number) or a company (CNPJ number). code is the
 * wire value.
 */
public enum PersonType {
    CPF(1),
    CNPJ(2);

    public final int code;

    PersonType(int code) {
        this.code = code;
    }
}
