package descriptors;

/** A reference to a declaration descriptor; scopes compare them to tell whether they hold one. */
public interface DescriptorRef {
}
