package app.options;

/** A list row that shows a Pix key type (CPF or CNPJ). */
public interface PixKeyHolder {
}
