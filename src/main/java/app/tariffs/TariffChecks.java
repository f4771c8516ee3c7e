package app.tariffs;

import app.api.Tariff;
import java.util.List;
import java.util.Objects;

/**
 * Checks over the tariffs of one service class.
 */
public final class TariffChecks {
    private TariffChecks() {
    }

    /** Whether all the tariffs carry the same note, so the first one's note holds for the group. */
    public static boolean isUniform(List tariffs) {
        if (tariffs.isEmpty()) {
            return true;
        }
        String note = ((Tariff) tariffs.get(0)).note;
        for (Object tariff : tariffs) {
            if (!Objects.equals(((Tariff) tariff).note, note)) {
                return false;
            }
        }
        return true;
    }
}
