package z80;

import java.util.List;

/**
 * The predefined enhancement of one function: the qualifiers of its return type and of each
 * parameter (null where none), and the language version it turns into errors from (or null).
 */
public final class l {
    public final Object a;
    public final List<?> b;
    public final String c;

    public l(Object returnInfo, List<?> parametersInfo, String errorsSinceLanguageVersion) {
        this.a = returnInfo;
        this.b = parametersInfo;
        this.c = errorsSinceLanguageVersion;
    }
}
