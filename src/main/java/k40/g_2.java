package k40;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * A value made on first use, picked by kind: 9 gives the region codes phone numbers can be from
 * (the ISO 3166 country codes); other kinds have no value here.
 */
public final class g_2 implements Function0<Object> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(Locale.getISOCountries())));
            default:
                return null;
        }
    }
}
