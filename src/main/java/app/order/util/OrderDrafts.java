package app.order.util;

import java.util.ArrayList;
import java.util.LinkedList;

import app.order.draft.OrderDraft;
import app.properties.Properties;
import app.tariffinfo.TariffInfo;

/** Reads an order draft's current state. */
public final class OrderDrafts {
    private OrderDrafts() {
    }

    /** Whether the draft has a pickup time set for later (a positive time), rather than "now". */
    public static boolean hasScheduledPickup(OrderDraft draft) {
        Object time = Properties.valueOf(draft.pickupTime);
        return time instanceof Long && (Long) time > 0L;
    }

    /**
     * The pickup time slots the draft offers. The draft keeps no slot list of its own, so this is
     * empty, and with no slots every pickup time is accepted.
     */
    public static LinkedList<Object> pickupSlots(OrderDraft draft) {
        return new LinkedList<>();
    }

    /** The draft's tariff info; an empty one while none was loaded. */
    public static TariffInfo tariffInfo(OrderDraft draft) {
        Object info = draft.tariffInfo.getValue();
        return info instanceof TariffInfo ? (TariffInfo) info : new TariffInfo();
    }

    /** A copy of the tariffs offered for the draft (empty while none are known). */
    public static ArrayList<Object> availableTariffs(OrderDraft draft) {
        TariffInfo info = tariffInfo(draft);
        return info.tariffs != null ? new ArrayList<Object>(info.tariffs) : new ArrayList<>();
    }
}
