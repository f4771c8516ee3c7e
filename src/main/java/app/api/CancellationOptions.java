package app.api;

import java.util.List;

/**
 * What the server offers for cancelling an order: the reasons to pick from, and whether the
 * passenger has cancelled many orders lately (then the company's contact channels are shown).
 */
public final class CancellationOptions {
    public List items;
    public boolean manyCancellations;
}
