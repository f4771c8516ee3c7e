package contexts;

/** The context a source query is resolved in (empty when none is set). */
public interface ResolveContext {
}
