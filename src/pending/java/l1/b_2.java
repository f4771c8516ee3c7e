/*
 * Holds the captured arguments of one place-map render and, each time invoke runs, hands all but
 * the force argument back to AppUtils.renderPlaceMap along with the composer it is given. The
 * values are fixed at construction, so repeated invokes render with the same inputs.
 */
package l1;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of the place map: invoked with (composer, force), it renders the map again with the resolved values. */
public final class b_2 implements Function2<Object, Object, Unit> {
    /**
     * Stored as Object and cast back to the expected types only inside invoke, so a value of the
     * wrong type fails with ClassCastException at the first invoke, not at construction.
     */
    private final Object modifier;
    private final Object tag;
    private final Object key;
    private final Object interactionStates;
    private final Object uiSettings;
    private final Object properties;
    private final boolean enabled;
    private final Object theme;
    private final Object content;
    /**
     * Passed on with bit 1 set: a value of 4 goes out as 5. The field itself is never changed, so
     * every invoke sends the same flags.
     */
    private final int changed;

    public b_2(Object modifier, Object tag, Object key, Object interactionStates, Object uiSettings,
            Object properties, boolean enabled, Object theme, Object content, int changed) {
        this.modifier = modifier;
        this.tag = tag;
        this.key = key;
        this.interactionStates = interactionStates;
        this.uiSettings = uiSettings;
        this.properties = properties;
        this.enabled = enabled;
        this.theme = theme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object composer, Object force) {
        // Bit 1 of changed forces the run.
        AppUtils.renderPlaceMap((i2.n_2) modifier, (r_2) tag, (j1.w_2) key, (j1.a_2) interactionStates,
                (i2.d_2) uiSettings, (g1.k) properties, enabled, (f1.j_2) theme,
                (Function1<Object, Unit>) content, (w1.r_2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
