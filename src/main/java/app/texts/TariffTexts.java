package app.texts;

import app.api.TariffClass;
import app.api.TariffType;
import app.pairs.TextPair;
import strings.LocalizedStrings;

/** The title and subtitle a tariff is shown with: the texts for its class and for its type. */
public final class TariffTexts {
    private TariffTexts() {
    }

    /** A missing class or type gives a null text in its place. */
    public static TextPair titles(TariffClass tariffClass, TariffType type, LocalizedStrings strings) {
        String title = tariffClass != null ? strings.tariffClassName(tariffClass.name()) : null;
        String subtitle = type != null ? strings.tariffTypeName(type.name()) : null;
        return new TextPair(title, subtitle);
    }
}
