package parsing;

/** The context a settings parser gets along with the JSON it parses. */
public interface ParseContext {
}
