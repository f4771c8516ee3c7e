/*
 * Builds its message from the error code's MessageFormat pattern at construction, with the
 * offending value as {0} and the limits after it.
 */
package exceptions;

import java.text.MessageFormat;

import formats.ErrorCode;

/** An argument out of its allowed values; the message names the value and the limits. */
public class ParameterException extends IllegalArgumentException {
    public final ErrorCode code;
    public final Object value;
    public final Object[] limits;

    public ParameterException(ErrorCode code, Object value, Object[] limits) {
        super(format(code, value, limits));
        this.code = code;
        this.value = value;
        this.limits = limits;
    }

    /**
     * Static because it runs inside the super call. With value 13 and limits {1, 12}, args are
     * {13, 1, 12}.
     */
    private static String format(ErrorCode code, Object value, Object[] limits) {
        Object[] args = new Object[limits.length + 1];
        args[0] = value;
        System.arraycopy(limits, 0, args, 1, limits.length);
        return MessageFormat.format(code.pattern, args);
    }
}
