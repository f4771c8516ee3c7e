package app.country;

/** A country a form can pick, by its two-letter code. */
public final class CountryInfo {
    public final String code;

    public CountryInfo(String code) {
        this.code = code;
    }
}
