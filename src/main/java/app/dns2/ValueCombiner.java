/*
 * Acts as both consumer and two-argument combiner for an EditablePresenter amount field, with
 * behavior chosen by mode. The combiner reconciles the previous and the new edit text into an
 * amount in hundredths plus its formatted text. The consumer either resets the owner's state or
 * writes edited text back.
 */
package app.dns2;

import java.util.Optional;

import app.format.NumberFormatter;
import app.format.PriceFormatter;
import functions.Consumer;
import functions.Observer;
import app.message.Currency2;
import app.util.Pair;
import app.ui6.EditablePresenter;
import app.util3.CollectionUtils;

public final class ValueCombiner implements Observer, Consumer {
    public final EditablePresenter owner;
    public final int mode;

    @Override
    public void accept(Object value) {
        // Mode 0 ignores the value and calls updateState(null); any other mode writes the Pair's
        // optional text, or null when empty.
        switch (mode) {
            case 0: {
                Optional optv = (Optional) value;
                owner.updateState(null);
                return;
            }
            default: {
                Pair p = (Pair) value;
                EditablePresenter owner = this.owner;
                Optional textOpt = (Optional) p.text;
                String text = (String) textOpt.orElse(null);
                owner.setValue(text);
                return;
            }
        }
    }

    @Override
    public Object apply(Object o1, Object o2) {

        Pair p1 = (Pair) o1;
        Pair p2 = (Pair) o2;
        EditablePresenter editablePresenter = this.owner;
        Object obj = editablePresenter.colorProperty;
        // The currency read from colorProperty decides how many fraction digits the text carries.
        int fractionDigits = PriceFormatter.getFractionDigits((Currency2) obj);
        String text1 = EditablePresenter.extractString((Optional) p1.text);
        String text2 = EditablePresenter.extractString((Optional) p2.text);
        // Only for currencies with more than two digits: the old text loses its extra trailing
        // digits. A one-character edit is then carried over only when the shorter text is a prefix
        // of the longer. Example with 3 digits: old "12345" becomes "1234"; new "123456" appends
        // '6' to give "12346"; new "1234" drops the last char to give "123". Other edits give
        // "1234".
        if (fractionDigits > 2 && !CollectionUtils.isEmpty(text1) && !CollectionUtils.isEmpty(text2)) {
            StringBuilder sb = new StringBuilder(text1);
            int len1 = text1.length();
            int len2 = text2.length();
            sb.delete(len1 - (fractionDigits - 2), len1);
            if (Math.abs(len1 - len2) == 1) {
                char[] chars1 = text1.toCharArray();
                char[] chars2 = text2.toCharArray();
                int i;
                for (i = 0; i < Math.min(chars1.length, chars2.length); i++) {
                    if (chars1[i] != chars2[i]) break;
                }
                // only when the shared prefix matches completely
                if (i >= Math.min(chars1.length, chars2.length)) {
                    if (len2 > len1) {
                        sb.append(text2.charAt(len2 - 1));
                    } else {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                }
            }
            text2 = sb.toString();
        }

        // Scales to hundredths: 0 digits ×100, 1 digit ×10, otherwise ×1. With 0 digits, "12"
        // gives 1200; null text gives 0.
        long amount = (text2 != null) ? (Long.parseLong(text2) * (fractionDigits == 0 ? 100L : fractionDigits == 1 ? 10L : 1L)) : 0L;

        Long amountObj = amount;
        String txt;
        // Zero yields no formatted text. Otherwise, for example, 1200 becomes 12.0 and is
        // formatted with exactly the currency's digits as both minimum and maximum.
        if (amount != 0L) {
            Double val = amount / 100.0;
            int digits = PriceFormatter.getFractionDigits((Currency2) editablePresenter.colorProperty);
            txt = NumberFormatter.DEFAULT.formatDigits(val, digits, digits);
        } else {
            txt = null;
        }
        Optional formattedOpt = Optional.ofNullable(txt);
        Pair newState = new Pair(amountObj, formattedOpt);
        return newState;
    }

    public ValueCombiner(EditablePresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
