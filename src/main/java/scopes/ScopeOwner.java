package scopes;

/** Owns a scope of state: a ScopedState is made for its owner with the scope's info. */
public interface ScopeOwner {
}
