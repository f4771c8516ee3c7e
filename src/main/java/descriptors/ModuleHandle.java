package descriptors;

/** The module a lookup scope resolves classes in; scopes only hold it and hand it to their lookups. */
public interface ModuleHandle {
}
