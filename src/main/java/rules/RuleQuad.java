package rules;

/** Four rule entries restored together; any slot may be empty (null). */
public final class RuleQuad {
    public final RuleEntry first;
    public final RuleEntry second;
    public final RuleEntry third;
    public final RuleEntry fourth;

    public RuleQuad(RuleEntry first, RuleEntry second, RuleEntry third, RuleEntry fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
