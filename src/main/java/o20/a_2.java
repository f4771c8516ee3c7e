package o20;

import com.stripe.android.model.StripeIntent;

/**
 * The switch table of the next-action parser: for each next-action type (by ordinal) the case
 * number of its handler. The cases follow the order the types are declared in, so type i has
 * case i + 1.
 */
public final class a_2 {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType;

    static {
        int count = StripeIntent.NextActionType.values().length;
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            table[i] = i + 1;
        }
        $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType = table;
    }

    private a_2() {
    }
}
