package content;

/** The parser the content client reads the content service's responses with. */
public interface ContentParser {
}
