package text;

/** Joins text pieces into one string; a null piece prints as "null". */
public final class Concat {
    private Concat() {
    }

    public static String of(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
