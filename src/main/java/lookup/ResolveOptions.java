package lookup;

/** The options of a point lookup; they travel with the resolve callback to the step after the point resolves. */
public interface ResolveOptions {
}
