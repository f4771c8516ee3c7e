package mapping;

import activities.SessionActivity;

import app.collections.LazyValue;

import cardform.CardFieldEvent;
import cardform.CardFieldEventType;
import cardform.CardInputEvent;
import cardform.CardInputEventType;

import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity;

import common.Values;

import factories.MapFactory;

import java.util.Map;
import java.util.function.Function;

import kinds.KindCode;

import modes.ModeCode;

import options.OptionCode;

import parsing.Numbers;

import screens.BaseScreen;

import statuses.StatusCode;

/** Several small mapping functions in one class, picked by {@link #id}. */
public final class StateMapper implements Function {

    /**
     * Chooses the branch in apply. Any id outside 0 to 28 falls to the default branch.
     */
    public final int id;

    public StateMapper(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object o) {
        // Every cast below throws ClassCastException if the input type does not match the id, and
        // the String branches throw on null input.
        switch (id) {
            // Ids 0, 2, 3, 4 and 8 return the input unchanged.
            case 0:
                return o;
            case 1:
                {
                    String s = (String) o;
                    // Id 1 builds a CardFieldEvent. The default branch builds a CardInputEvent
                    // from the same kind of string.
                    return new CardFieldEvent(CardFieldEventType.SET_CVV, Values.wrap(s));
                }
            case 2:
                return o;
            case 3:
                return o;
            case 4:
                return o;
            case 5:
                // keep digits only
                return ((String) o).replaceAll("\\D+", "");
            case 6:
                {
                    String s = (String) o;
                    // Cuts the string to its first 15 characters. For example, a 20-character
                    // string keeps 15, and shorter strings are returned as is.
                    return s.length() > 15 ? s.substring(0, 15) : s;
                }
            case 7:
                return Values.wrap((String) o);
            case 8:
                return o;
            case 9:
                return ((BaseScreen) o).content;
            case 10:
                // The panel's value is read on each call, not stored.
                return ((BaseScreen) o).primaryPanel.getValue();
            case 11:
                return ((BaseScreen) o).secondaryPanel.getValue();
            case 12:
                // Ids 12 to 15 and 21 to 28 read a view through LazyValue.getValue.
                return ((LazyValue) ((SessionActivity) o).headerView).getValue();
            case 13:
                return ((LazyValue) ((SessionActivity) o).buttonView).getValue();
            case 14:
                return ((LazyValue) ((SessionActivity) o).detailsView).getValue();
            case 15:
                return ((LazyValue) ((SessionActivity) o).footerView).getValue();
            case 16:
                return String.valueOf(((OptionCode) o).code);
            case 17:
                {
                    int code = Numbers.parseInteger((String) o);
                    // The static lookup table is filled through initIfNull, with a different
                    // factory argument per table. The parsed int is boxed as the key, and an
                    // unknown code gives whatever get returns for a missing key.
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
            case 21:
                return ((LazyValue) ((ProfileDeletionActivity) o).titleView).getValue();
            case 22:
                return ((LazyValue) ((ProfileDeletionActivity) o).checkView).getValue();
            case 23:
                return ((LazyValue) ((ProfileDeletionActivity) o).descriptionView).getValue();
            case 24:
                return ((LazyValue) ((ProfileDeletionActivity) o).actionButton).getValue();
            case 25:
                return ((LazyValue) ((TopUpConfirmationActivity) o).titleView).getValue();
            case 26:
                return ((LazyValue) ((TopUpConfirmationActivity) o).descriptionView).getValue();
            case 27:
                return ((LazyValue) ((TopUpConfirmationActivity) o).summaryView).getValue();
            case 28:
                return ((LazyValue) ((TopUpConfirmationActivity) o).listView).getValue();
            default:
                {
                    String s = (String) o;
                    return new CardInputEvent(CardInputEventType.SET_CVV, Values.wrap(s));
                }
        }
    }
}
