package options;

import java.util.Map;

/**
 * A ride option as the server codes it. byCode is the shared lookup from code to option; its
 * users fill it on first use.
 */
public final class OptionCode {
    public static Map byCode;

    public final int code;

    public OptionCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OptionCode && ((OptionCode) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
