package scopes;

/** What a scoped state is created with besides its owner and values. */
public interface ScopeInfo {
}
