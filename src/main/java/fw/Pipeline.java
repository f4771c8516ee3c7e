/*
 * Holds the client holder and clock used by ResultCombiner, a subject seeded with Unit, and a
 * shared empty price list.
 */
package fw;

import app.tasks.ClientHolder;

import app.api.PriceList;

import kotlin.Unit;

import reactive.Clock;

public final class Pipeline {
    /**
     * A sentinel compared by identity in ResultCombiner.apply. Only this exact instance means no
     * prices; an equal new PriceList does not.
     */
    public static final PriceList EMPTY = new PriceList();
    public final v60.b_2 subject = v60.b_2.I(Unit.INSTANCE);
    public final ClientHolder context;
    public final Clock scheduler;

    public Pipeline(ClientHolder clientHolder, Clock scheduler) {
        this.context = clientHolder;
        this.scheduler = scheduler;
    }
}
