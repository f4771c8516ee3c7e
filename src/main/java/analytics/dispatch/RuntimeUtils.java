package analytics.dispatch;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Number conversion and checks of the tag runtime, and the executor its service runs on. */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    /** The value as a number, the way the script language converts it. */
    public static double toNumber(Symbol symbol) {
        if (symbol == ConstantSymbol.UNDEFINED) {
            return Double.NaN;
        }
        if (symbol == ConstantSymbol.NULL) {
            return 0.0;
        }
        if (symbol instanceof BooleanWrapper) {
            return ((BooleanWrapper) symbol).value ? 1.0 : 0.0;
        }
        if (symbol instanceof DoubleWrapper) {
            return ((DoubleWrapper) symbol).value;
        }
        if (symbol instanceof StringSymbol) {
            String text = ((StringSymbol) symbol).value.trim();
            if (text.isEmpty()) {
                return 0.0;
            }
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        throw new IllegalArgumentException("Illegal type given to toNumber: " + symbol);
    }

    /** Whether first is not greater than second as numbers. */
    public static boolean isOrdered(Symbol first, Symbol second) {
        double a = toNumber(first);
        double b = toNumber(second);
        return !Double.isNaN(a) && !Double.isNaN(b) && a <= b;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " out of 0.." + size);
        }
        return index;
    }

    /** One worker thread for the tag service. */
    public static ExecutorService newExecutor(Context context) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "tag-manager");
            thread.setDaemon(true);
            return thread;
        });
    }
}
