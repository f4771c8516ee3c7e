/*
 * Implements a raw Function whose behavior is fixed by the id given at construction. apply
 * switches on that id: some ids return the input unchanged, and others strip or trim strings, wrap
 * them, or build card form events. Ids 16 to 20 convert between integer codes and the OptionCode,
 * ModeCode, KindCode and StatusCode tables. Each branch casts its input, so a value of the wrong
 * type throws ClassCastException.
 */
package mapping;

import cardform.CardFieldEvent;
import cardform.CardFieldEventType;
import cardform.CardInputEvent;
import cardform.CardInputEventType;

import common.Values;

import factories.MapFactory;

import java.util.Map;
import java.util.function.Function;

import kinds.KindCode;

import modes.ModeCode;

import options.OptionCode;

import parsing.Numbers;

import statuses.StatusCode;

/** Several small mapping functions in one class, picked by {@link #id}. */
public final class StateMapper implements Function {

    public final int id;

    public StateMapper(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object o) {
        // Ids 9 to 15, ids above 20 and negative ids all fall into the default branch.
        switch (id) {
            case 0:
                return o;
            case 1:
                {
                    String s = (String) o;
                    return new CardFieldEvent(CardFieldEventType.SET_CVV, Values.wrap(s));
                }
            case 2:
                return o;
            case 3:
                return o;
            case 4:
                return o;
            // Example: "(555) 12-34" becomes "5551234", and a string with no digits becomes empty.
            case 5:
                // keep digits only
                return ((String) o).replaceAll("\\D+", "");
            case 6:
                {
                    String s = (String) o;
                    // Caps the length at 15 characters: a 20-character string keeps its first 15,
                    // and shorter strings pass through unchanged.
                    return s.length() > 15 ? s.substring(0, 15) : s;
                }
            case 7:
                return Values.wrap((String) o);
            case 8:
                return o;
            case 16:
                return String.valueOf(((OptionCode) o).code);
            case 17:
                {
                    // The shared static table is reassigned from Values.initIfNull before each
                    // lookup. The four lookup cases differ only in the code type and the
                    // MapFactory size argument.
                    int code = Numbers.parseInteger((String) o);
                    OptionCode.byCode = (Map) Values.initIfNull(OptionCode.byCode, new MapFactory(12));
                    return OptionCode.byCode.get(code);
                }
            case 18:
                {
                    int code = Numbers.parseInteger((String) o);
                    ModeCode.byCode = (Map) Values.initIfNull(ModeCode.byCode, new MapFactory(10));
                    return ModeCode.byCode.get(code);
                }
            case 19:
                {
                    int code = Numbers.parseInteger((String) o);
                    KindCode.byCode = (Map) Values.initIfNull(KindCode.byCode, new MapFactory(11));
                    return KindCode.byCode.get(code);
                }
            case 20:
                {
                    int code = Numbers.parseInteger((String) o);
                    StatusCode.byCode = (Map) Values.initIfNull(StatusCode.byCode, new MapFactory(16));
                    return StatusCode.byCode.get(code);
                }
            default:
                {
                    String s = (String) o;
                    return new CardInputEvent(CardInputEventType.SET_CVV, Values.wrap(s));
                }
        }
    }
}
