package rules;

/** One entry of a rule set, restored from its stored form; the four slots of a RuleQuad hold these. */
public class RuleEntry {
}
