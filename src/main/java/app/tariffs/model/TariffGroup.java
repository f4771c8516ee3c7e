package app.tariffs.model;

import app.geo.TariffBalance;
import java.util.ArrayList;
import java.util.List;

/** A group of tariffs with the wallet balances that can pay for them. */
public final class TariffGroup {
    public final List<TariffBalance> balances;

    public TariffGroup(List<TariffBalance> balances) {
        this.balances = balances != null ? balances : new ArrayList<>();
    }
}
