package fw;

import app.tasks.ClientHolder;

import app.api.PriceList;

import singleton.Request2;

import w50.s_2;

public final class Pipeline {
    /**
     * Shared sentinel. ResultCombiner compares it by identity to mean no prices.
     */
    public static final PriceList EMPTY = new PriceList();
    public final v60.b_2 subject = v60.b_2.I(Request2.INSTANCE);
    public final ClientHolder context;
    public final s_2 scheduler;

    public Pipeline(ClientHolder clientHolder, s_2 scheduler) {
        this.context = clientHolder;
        this.scheduler = scheduler;
    }
}
