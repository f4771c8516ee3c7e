package parsing;

/**
 * The parser a display rule is evaluated with. Rules only carry it; no caller reads through it yet.
 */
public interface Parser {
}
