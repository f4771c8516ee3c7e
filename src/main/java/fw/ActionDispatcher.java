/*
 * A two-argument callback whose behaviour is fixed at construction by kind, and which acts on the
 * captured target. Kind 0 files zone prices into a session's nested group and option map, and
 * kinds 1 and 2 pass a throwable to a Single emitter. Kinds 3 and 5 record string pairs, and kind
 * 4 turns one format-tag attribute into span styles. Kinds 6, 7, 10 and 13 handle focus and
 * one-shot values, kind 9 advances an animation queue, and kinds 11, 12 and the default case
 * schedule presenter work. Each call casts the target and both arguments to the types its kind
 * expects, so a mismatched pairing fails with ClassCastException. ResultCombiner uses kind 0 as
 * the action of Map.forEach.
 */
package fw;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import app.delegate.RecaptchaClient;
import app.delegate.TraceEventLog;

import logging.Logger2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.BiConsumer;
import java.util.function.Function;

import app.api.PriceOption;
import app.api.ZonePrice;

import jm.AccentColor;
import jm.AccentColorStyle;
import jm.ColorStyle;
import jm.SpanFormatter;
import jm.StrikethroughStyle;
import jm.TextStyle;
import jm.TextStyleSpan;
import jm.UnderlineStyle;

import app.dialog.ActionDialogController;

import app.text.TariffGroup;

import app.ui.binding.CodeField;
import app.ui.binding.CodeField;

import app.stream.DispatchRunnable;

import app.elvozo.ValueMapper;

import app.dialoginfo.DialogInfo;

import sm.FocusableField;
import sm.MutableValue;

import sq.CardFormPresenter;
import screens.CreditCardScreen;

import app.dispatch10.TaskRunnable;

import app.util3.MapEntry;

import app.callbacks2.MessageBarPresenter;
import app.callbacks2.SearchRequest;

import reactive.Single.Emitter;

import app.session.SessionHolder;

import app.common.DataType;

import app.ui6.CodePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ImagePresenter;
import app.ui6.ToggleablePresenter;

import app.dns2.AmountInputPresenter;
import app.dns2.ConfigTable;
import app.dns2.ControllerHost;
import app.dns2.DialogPresenter;
import app.dns2.LongExtractor;
import app.dns2.SearchPresenter;

public final class ActionDispatcher implements BiConsumer {
    public final int kind;
    /**
     * The receiver for the selected kind, whose required type differs per kind: a SessionHolder
     * for 0, a list of span styles for 4, a HashMap for 5, and so on.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The default style index. "p1" breaks out without assigning, so it keeps 6 and maps to
        // STYLE_05_P1.
        int i = 6;
        // The default accent index. "accent_negative" leaves this at 1, which selects
        // ACCENT_NEGATIVE.
        int i1 = 1;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                {
                    SessionHolder sessionHolder = (SessionHolder) obj3;
                    TariffGroup tariffGroup = (TariffGroup) obj;
                    // obj is the group key and obj2 its zone prices, as Map.forEach supplies them.
                    // Each price is appended once under every option it carries: zone price Z with
                    // options [A, B] in group G gives byGroup[G][A] = [..., Z] and byGroup[G][B] =
                    // [..., Z].
                    for (ZonePrice zonePrice : (List<ZonePrice>) obj2) {
                        List options = zonePrice.options;
                        // A price with null options contributes nothing instead of failing the
                        // loop.
                        if (options == null) {
                            options = Collections.EMPTY_LIST;
                        }
                        // The outer computeIfAbsent creates the group's map on first use and the
                        // inner one creates the option's list, both through ValueMapper. The
                        // results are cast to Map and List, so those mappers must return such
                        // objects.
                        for (PriceOption priceOption : (List<PriceOption>) options) {
                            ((List) ((Map) ((HashMap) sessionHolder.byGroup).computeIfAbsent(tariffGroup, new ValueMapper(5)))
                                    .computeIfAbsent(priceOption, new ValueMapper(6))).add(zonePrice);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Throwable th = (Throwable) obj3;
                    String str = (String) obj;
                    ((k60.c_2) ((Emitter) obj2)).b(th);
                    return;
                }
            case 2:
                {
                    RecaptchaClient recaptchaClient = (RecaptchaClient) obj3;
                    String str = (String) obj;
                    Emitter emitter = (Emitter) obj2;
                    // The error is read from the client when the callback runs, not when the
                    // dispatcher was created.
                    Throwable error = recaptchaClient.error;
                    ((k60.c_2) emitter).b(error);
                    return;
                }
            case 3:
                ((TraceEventLog) obj3).record((String) obj, (String) obj2);
                return;
            case 4:
                {
                    // obj is the tag attribute name and obj2 its value. Recognised attributes add
                    // a style object to the captured list and unrecognised names are skipped. A
                    // bad value is logged rather than thrown, so one attribute never aborts the
                    // tag.
                    ArrayList arrayList = (ArrayList) obj3;
                    String str = (String) obj;
                    String str2 = (String) obj2;
                    Logger2 logger2 = SpanFormatter.LOG;
                    // Throws NullPointerException for a null attribute name before the switch is
                    // reached.
                    str.getClass();
                    AccentColor accentColor = null;
                    TextStyle textStyle = null;
                    switch (str) {
                        case "underline":
                            // Only the exact string "true" enables the style; "TRUE", "1" or null
                            // add nothing.
                            if ("true".equals(str2)) {
                                arrayList.add(UnderlineStyle.INSTANCE);
                            }
                            break;
                        case "strikethrough":
                            if ("true".equals(str2)) {
                                arrayList.add(StrikethroughStyle.INSTANCE);
                            }
                            break;
                        case "color":
                            // Every failure inside is caught below and logged, and no span is
                            // added. This covers charAt on an empty or null value and parseLong on
                            // non-hex digits.
                            try {
                                if (str2.charAt(0) != '#') {
                                    throw new IllegalArgumentException("Unknown color: ".concat(str2));
                                }
                                // The digits after '#' are parsed as hex into a long, so eight
                                // digits (up to FFFFFFFF) fit without overflow.
                                long parseLong = Long.parseLong(str2.substring(1), 16);
                                // #RRGGBB gets a fully opaque alpha, #AARRGGBB is taken as is
                                if (str2.length() == 7) {
                                    parseLong |= 0xff000000L;
                                } else if (str2.length() != 9) {
                                    throw new IllegalArgumentException("Unknown color: ".concat(str2));
                                }
                                // The int cast keeps the low 32 bits, so "#FF0000" becomes
                                // 0xFFFF0000 and "#80FF0000" stays 0x80FF0000, which is a negative
                                // int.
                                arrayList.add(new ColorStyle((int) parseLong));
                                break;
                            } catch (Throwable th3) {
                                logger2.error(new IllegalArgumentException(
                                        DataType.concat("Bad color in spannable string format tag: ", str2)));
                                break;
                            }
                        case "style":
                            {
                                // The value is mapped to an index first, then the index to a
                                // TextStyle. An unknown name yields -1, leaves textStyle null and
                                // is logged. A null value throws NullPointerException from this
                                // switch, outside any catch.
                                switch (str2) {
                                    case "b1":
                                        i = 0;
                                        break;
                                    case "c1":
                                        i = 1;
                                        break;
                                    case "c2":
                                        i = 2;
                                        break;
                                    case "h1":
                                        i = 3;
                                        break;
                                    case "h2":
                                        i = 4;
                                        break;
                                    case "h3":
                                        i = 5;
                                        break;
                                    case "p1":
                                        break;
                                    case "t2":
                                        i = 7;
                                        break;
                                    default:
                                        i = -1;
                                        break;
                                }
                                switch (i) {
                                    case 0:
                                        textStyle = TextStyle.STYLE_04_B1;
                                        break;
                                    case 1:
                                        textStyle = TextStyle.STYLE_06_C1;
                                        break;
                                    case 2:
                                        textStyle = TextStyle.STYLE_07_C2;
                                        break;
                                    case 3:
                                        textStyle = TextStyle.STYLE_01_H1;
                                        break;
                                    case 4:
                                        textStyle = TextStyle.STYLE_02_H2;
                                        break;
                                    case 5:
                                        textStyle = TextStyle.STYLE_03_H3;
                                        break;
                                    case 6:
                                        textStyle = TextStyle.STYLE_05_P1;
                                        break;
                                    case 7:
                                        textStyle = TextStyle.STYLE_08_T2;
                                        break;
                                    default:
                                        break;
                                }
                                if (textStyle != null) {
                                    arrayList.add(new TextStyleSpan(textStyle));
                                    break;
                                }
                                logger2.error(new IllegalArgumentException(
                                        "Unknown style name in spannable string format tag: ".concat(str2)));
                                break;
                            }
                        case "color-custom":
                            {
                                // Uses the same two-step lookup as style, and a null value here
                                // also throws from the switch.
                                switch (str2) {
                                    case "accent_positive":
                                        i1 = 0;
                                        break;
                                    case "accent_negative":
                                        break;
                                    case "accent_neutral":
                                        i1 = 2;
                                        break;
                                    default:
                                        i1 = -1;
                                        break;
                                }
                                switch (i1) {
                                    case 0:
                                        accentColor = AccentColor.ACCENT_POSITIVE;
                                        break;
                                    case 1:
                                        accentColor = AccentColor.ACCENT_NEGATIVE;
                                        break;
                                    case 2:
                                        accentColor = AccentColor.ACCENT_NEUTRAL;
                                        break;
                                    default:
                                        break;
                                }
                                if (accentColor != null) {
                                    arrayList.add(new AccentColorStyle(accentColor));
                                    break;
                                }
                                logger2.error(new IllegalArgumentException(
                                        "Unknown color name in spannable string format tag: ".concat(str2)));
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            // Keeps the first value seen for a key; later duplicates are dropped.
            case 5:
                ((HashMap) obj3).putIfAbsent((String) obj, (String) obj2);
                return;
            case 6:
                {
                    CardFormPresenter cardFormPresenter = (CardFormPresenter) obj3;
                    CreditCardScreen creditCardScreen = (CreditCardScreen) obj;
                    // obj2 is unboxed directly, so a null Boolean throws NullPointerException
                    // here, unlike kinds 7 and 10, which treat null as false.
                    if (((Boolean) obj2).booleanValue()) {
                        FocusableField field = (FocusableField) cardFormPresenter.fieldHolder.field;
                        // Focus is skipped when the presenter's field holder has no field.
                        if (field != null) {
                            field.requestFocus();
                        }
                    }
                    return;
                }
            case 7:
                {
                    EditablePresenter editablePresenter = (EditablePresenter) obj3;
                    FocusableField field = (FocusableField) obj;
                    Boolean bool = (Boolean) obj2;
                    if (bool != null && bool.booleanValue()) {
                        field.requestFocus();
                        // Resetting the property to false makes the request one-shot, so the next
                        // true emission asks for focus again.
                        editablePresenter.requestFocusProperty.setValue(Boolean.FALSE);
                    }
                    return;
                }
            // Applies the captured Function to the second argument and stores the result in the
            // MutableValue given as the first.
            case 8:
                ((MutableValue) obj).setValue(((Function) obj3).apply(obj2));
                return;
            case 9:
                {
                    ControllerHost controllerHost = (ControllerHost) obj3;
                    Integer num = (Integer) obj;
                    Boolean bool2 = (Boolean) obj2;
                    try {
                        ArrayDeque arrayDeque = (ArrayDeque) controllerHost.scheduler.delegate;
                        // The head of the queue is the animation that just finished. Removing it
                        // exposes the next one, which is run but left in place so that its own
                        // completion removes it. Example: after A ends, [A, B, C] becomes [B, C]
                        // with B running.
                        arrayDeque.remove();
                        Runnable runnable = (Runnable) arrayDeque.peek();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } catch (NoSuchElementException e) {
                        ControllerHost.LOG.warn("Error on finishing an animation in the host " + controllerHost
                                + " when visibility changed to " + bool2 + " for bottom bar with id " + num, e);
                    }
                    // Emitted after the queue step on every path, pairing the bottom-bar id with
                    // its new visibility.
                    controllerHost.pendingSubject.onNext(new MapEntry(num, bool2));
                    return;
                }
            case 10:
                {
                    CodePresenter codePresenter = (CodePresenter) obj3;
                    CodeField codeField = (CodeField) obj;
                    Boolean bool3 = (Boolean) obj2;
                    // Follows the same one-shot focus pattern as kind 7, applied to a code input
                    // view.
                    if (bool3 != null && bool3.booleanValue()) {
                        ((CodeEdit) codeField.view).focusInput();
                        codePresenter.focusProperty.setValue(Boolean.FALSE);
                    }
                    return;
                }
            case 11:
                {
                    DialogPresenter dialogPresenter = (ImagePresenter) obj3;
                    ActionDialogController actionDialogController = (ActionDialogController) obj;
                    // There are three cases: null does nothing, a DialogInfo goes to the
                    // presenter, and any other object is handed to Dialogs.show.
                    if (obj2 != null && !(obj2 instanceof DialogInfo)) {
                        // Another dialog model (a selection, a message) is shown by the screen in front.
                        app.ui.Dialogs.show(obj2);
                        return;
                    }
                    DialogInfo dialogAction = (DialogInfo) obj2;
                    if (dialogAction != null) {
                        // The dialog work (TaskRunnable kind 8) is handed to the presenter's
                        // scheduler through runSerially rather than called here.
                        dialogPresenter.scheduler.runSerially(
                                new TaskRunnable(dialogPresenter, actionDialogController, dialogAction, 8));
                    }
                    return;
                }
            case 12:
                {
                    ControllerHost amountInputPresenter = (AmountInputPresenter) obj3;
                    MessageBarPresenter amountRequest = (MessageBarPresenter) obj;
                    ConfigTable amountState = (ConfigTable) obj2;
                    // A null state is ignored; otherwise the request and state go to the scheduler
                    // as TaskRunnable kind 9.
                    if (amountState != null) {
                        amountInputPresenter.scheduler.runSerially(
                                new TaskRunnable(amountInputPresenter, amountRequest, amountState, 9));
                    }
                    return;
                }
            case 13:
                {
                    ToggleablePresenter toggleablePresenter = (ToggleablePresenter) obj3;
                    MutableValue value = (MutableValue) obj;
                    // The flag latches after the first call, so only the first value ever reaches
                    // the MutableValue and later calls do nothing.
                    if (!toggleablePresenter.flag) {
                        value.setValue(obj2);
                        toggleablePresenter.flag = true;
                    }
                    return;
                }
            // Any kind not listed above, including negative values, ends up here. It needs a
            // SearchPresenter target, a SearchRequest and a LongExtractor state.
            default:
                {
                    ControllerHost searchPresenter = (SearchPresenter) obj3;
                    SearchRequest searchRequest = (SearchRequest) obj;
                    LongExtractor searchState = (LongExtractor) obj2;
                    // A null state is ignored, as in kinds 11 and 12.
                    if (searchState != null) {
                        searchPresenter.scheduler.runSerially(new DispatchRunnable(24, searchRequest, searchState));
                    }
                    return;
                }
        }
    }
}
