package countries;

import java.util.Collections;
import java.util.List;

/** The countries the phone-code picker searches: their phone codes, as given. */
public final class CountryCodeRepository {
    public final List<?> codes;

    public CountryCodeRepository(List<?> codes) {
        this.codes = codes == null ? Collections.emptyList() : codes;
    }
}
