package app.tariffinfo;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Kind 0: the tariff list of info when it has none yet: the selected tariff alone, or an empty list
 * while none is selected.
 */
public final class TariffInfoLoader implements Supplier<Object> {
    public final TariffInfo info;
    public final int kind;

    public TariffInfoLoader(TariffInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ArrayList<Object> tariffs = new ArrayList<>();
        if (info.selected != null) {
            tariffs.add(info.selected);
        }
        return tariffs;
    }
}
