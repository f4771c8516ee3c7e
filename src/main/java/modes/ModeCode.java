package modes;

import java.util.Map;

/**
 * A mode as the server codes it. byCode is the shared lookup from code to mode; its users fill it
 * on first use.
 */
public final class ModeCode {
    public static Map byCode;

    public final int code;

    public ModeCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModeCode && ((ModeCode) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
