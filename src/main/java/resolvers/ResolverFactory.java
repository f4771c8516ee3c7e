package resolvers;

/**
 * Makes the item resolvers of a resolve context: the stream steps that use it (DispatchingSupplier
 * kind 23) read what they need from the context they are given.
 */
public class ResolverFactory {
}
