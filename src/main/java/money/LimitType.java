package money;

/** Which of the wallet's limits a top-up screen checks its amount against, by the server's code. */
public final class LimitType {
    public final String code;

    public LimitType(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LimitType && java.util.Objects.equals(code, ((LimitType) o).code);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return "LimitType(" + code + ")";
    }
}
