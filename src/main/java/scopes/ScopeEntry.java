package scopes;

/** The key of a scope's entries in a multi-value table; entries are removed by it. */
public interface ScopeEntry {
}
